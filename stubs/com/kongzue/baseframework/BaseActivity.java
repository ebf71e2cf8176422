// Stand-in for Kongzue BaseFramework, written from how this app calls it.
package com.kongzue.baseframework;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * Sets the layout named by @Layout, then runs initViews, initDatas and setEvents, all inside
 * onCreate, so code after a subclass's super.onCreate runs after the three hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The nearest annotated class wins, walking up from the running class.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                setContentView(layout.value());
                break;
            }
        }
        initViews();
        initDatas(new JumpParameter());
        setEvents();
    }

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    /**
     * Starts the given activity; always true here.
     */
    public boolean jump(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return true;
    }
}
