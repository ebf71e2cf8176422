// Stand-in for Kongzue BaseFramework, written from how this app calls it.
package com.kongzue.baseframework.util;

/**
 * Parameters handed to BaseActivity.initDatas. The app reads none, so it carries nothing.
 */
public class JumpParameter {
}
