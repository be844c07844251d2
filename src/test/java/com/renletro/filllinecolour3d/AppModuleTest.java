/*
 * Checks generated build constants and resource fields against the source files, read by paths
 * relative to the working directory.
 */
package com.renletro.filllinecolour3d;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppModuleTest {
  @Test
  public void buildConfigAgreesWithManifest() throws Exception {
    String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
    // Plain substring checks, so each attribute must appear with exactly this quoting and spacing.
    assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
    assertTrue(manifest.contains("android:versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
    assertTrue(manifest.contains("android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
  }

  @Test
  public void everyResourceOfRIsShipped() throws Exception {
    // Dots become underscores so a value named a.b matches its field a_b.
    String values = Files.readString(Path.of("src/main/res/values/values.xml")).replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        String kind = type.getSimpleName();
        String name = field.getName();
        // Passes on a PNG named after the field in its type's folder, or a values.xml entry using
        // that tag or item type.
        assertTrue(kind + "/" + name, new File("src/main/res/" + kind + "/" + name + ".png").exists()
            || values.matches("(?s).*<(" + kind + "|item type=\"" + kind + "\") name=\"" + name + "\".*"));
      }
    }
  }
}
