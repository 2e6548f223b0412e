// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The core's configuration, made by {@link Factory#createConfigWithFactory}: the values of the two
 * files it was made from ("[section]" lines followed by "key=value" lines, "#" for comments), those
 * of the user file over those of the factory file. Setting a value rewrites the user file.
 */
public class Config {
    final String path;
    final String factoryPath;
    private final Map<String, Map<String, String>> user = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> factory = new LinkedHashMap<>();

    Config(String path, String factoryPath) {
        this.path = path;
        this.factoryPath = factoryPath;
        read(path, user);
        read(factoryPath, factory);
    }

    /** "0" is false, any other value true; the default when neither file has the key. */
    public boolean getBool(String section, String key, boolean defaultValue) {
        String value = get(section, key);
        return value == null ? defaultValue : !value.equals("0");
    }

    public synchronized void setBool(String section, String key, boolean value) {
        user.computeIfAbsent(section, s -> new LinkedHashMap<>()).put(key, value ? "1" : "0");
        write();
    }

    private synchronized String get(String section, String key) {
        Map<String, String> values = user.get(section);
        if (values != null && values.containsKey(key)) return values.get(key);
        values = factory.get(section);
        return values == null ? null : values.get(key);
    }

    /** A missing or unreadable file gives no values. */
    private static void read(String file, Map<String, Map<String, String>> into) {
        if (file == null) return;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            Map<String, String> section = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = into.computeIfAbsent(line.substring(1, line.length() - 1).trim(), s -> new LinkedHashMap<>());
                } else if (section != null && line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            // no such file yet
        }
    }

    private void write() {
        if (path == null) return;
        try (Writer writer = new FileWriter(path)) {
            for (Map.Entry<String, Map<String, String>> section : user.entrySet()) {
                writer.write("[" + section.getKey() + "]\n");
                for (Map.Entry<String, String> value : section.getValue().entrySet()) {
                    writer.write(value.getKey() + "=" + value.getValue() + "\n");
                }
            }
        } catch (IOException e) {
            org.linphone.core.tools.Log.e("[Config] Can't write " + path + ": " + e);
        }
    }
}
