/*
 * Runs aapt on the built APK and checks each int field of five R inner classes for a dump entry
 * with that id, package, type and name; it prints each miss and a tally.
 */
package com.prinedex.hairclipperprank;

import java.lang.reflect.Field;

// Checks that target/app.apk holds every id of R under R's type and name.
public class RTest {
    public static void main(String[] args) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.apk").start();
        // Both the dump and each expected entry turn dots into underscores, so a name spelled with
        // dots in the APK still matches R's underscore field name.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        int passed = 0, failed = 0;
        for (Class<?> type : new Class<?>[] {R.attr.class, R.integer.class, R.mipmap.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                if (field.getType() != int.class) continue;
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
                        R.class.getPackageName(), type.getSimpleName(), field.getName()).replace('.', '_');
                if (dump.contains(entry)) {
                    passed++;
                } else {
                    failed++;
                    System.out.println("missing: " + entry);
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        // Any miss gives exit status 1.
        System.exit(failed == 0 ? 0 : 1);
    }
}
