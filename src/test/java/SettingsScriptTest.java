/*
 * Runs the settings script for a host rooted at app/android in a temporary directory and checks
 * that the root gets exactly the core Android project and ten plugin projects from node_modules,
 * plus the value the script returns.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.gradle.api.initialization.ProjectDescriptor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsScriptTest {

    @Test
    void includesEachPluginProjectFromNodeModules(@TempDir File tmp) throws Exception {
        final File app = new File(tmp.getCanonicalFile(), "app");
        final ExampleHost settings = new ExampleHost(new File(app, "android"));

        final Object last = settings.runScript();

        // Map equality ignores entry order, so only the set of project paths and directories is
        // checked, not the order of inclusion.
        final Map<String, File> expected = new LinkedHashMap<>();
        // The core module lives in a capacitor folder, while each plugin uses its android folder.
        expected.put(":capacitor-android", new File(app, "node_modules/@capacitor/android/capacitor"));
        for (String plugin : new String[] {"app", "camera", "clipboard", "device", "filesystem", "haptics",
                "keyboard", "local-notifications", "share", "splash-screen"}) {
            expected.put(":capacitor-" + plugin, new File(app, "node_modules/@capacitor/" + plugin + "/android"));
        }
        final Map<String, File> included = new LinkedHashMap<>();
        for (ProjectDescriptor project : settings.getRootProject().getChildren()) {
            included.put(project.getPath(), project.getProjectDir());
        }
        assertEquals(expected, included);
        // The expected value is a relative File, so it must equal the script's last value as
        // written, not a path resolved against the settings directory.
        assertEquals(new File("../node_modules/@capacitor/splash-screen/android"), last);
    }
}
