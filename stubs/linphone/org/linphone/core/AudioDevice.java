// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/**
 * A sound output of the device. The core lists the earpiece and the speaker, plus a bluetooth
 * headset while one is connected (see {@link FarEnd#setBluetoothConnected}).
 */
public class AudioDevice {
    public enum Type { Earpiece, Speaker, Bluetooth, Headset, Headphones }

    final Type type;

    AudioDevice(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AudioDevice[" + type + "]";
    }
}
