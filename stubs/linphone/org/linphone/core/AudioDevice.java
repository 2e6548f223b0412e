// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/**
 * A sound output of the device. The core lists the earpiece and the speaker, plus a bluetooth
 * headset while one is connected (see {@link FarEnd#setBluetoothConnected}).
 */
public class AudioDevice {
    enum Type { Earpiece, Speaker, Bluetooth }

    final Type type;

    AudioDevice(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AudioDevice[" + type + "]";
    }
}
