/*
 * Declares a package-private BluetoothClient field and a sendmssage method taking a client.
 */
package com.jalvavan.ota.Utils;

import com.inuker.bluetooth.library.BluetoothClient;

public class BlueToothUtils {

    BluetoothClient mClient;
    public void sendmssage(BluetoothClient client){
    }

}
