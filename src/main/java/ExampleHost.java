// Example host: a small stand-in that does Gradle's part and no more. It is the settings object
// that the script is bound to, gives init(...) the services it reads, and runs the script.

import java.io.File;

import org.gradle.api.UnknownProjectException;
import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.ProcessOperations;
import org.gradle.api.internal.file.BaseDirFileResolver;
import org.gradle.api.internal.file.FileOperations;
import org.gradle.api.internal.file.HasScriptServices;
import org.gradle.api.internal.project.DefaultDynamicLookupRoutine;
import org.gradle.api.internal.provider.DefaultProviderFactory;
import org.gradle.initialization.DefaultProjectDescriptor;
import org.gradle.initialization.DefaultProjectDescriptorRegistry;
import org.gradle.internal.logging.LoggingManagerInternal;
import org.gradle.internal.logging.services.LoggingServiceRegistry;
import org.gradle.internal.service.DefaultServiceRegistry;

public class ExampleHost implements HasScriptServices {

    private final DefaultProjectDescriptorRegistry registry = new DefaultProjectDescriptorRegistry();
    private final BaseDirFileResolver fileResolver;
    private final DefaultProjectDescriptor rootProject;

    public ExampleHost(File settingsDir) {
        // Both the resolver and every included project's directory are built from this absolute
        // base, so relative paths resolve against the settings directory.
        final File dir = settingsDir.getAbsoluteFile();
        fileResolver = new BaseDirFileResolver(dir);
        rootProject = new DefaultProjectDescriptor(null, dir.getName(), dir, registry, fileResolver);
    }

    /** Includes each project path, and any parent missing on the way, below the root project. */
    public void include(String... projectPaths) {
        for (String projectPath : projectPaths) {
            DefaultProjectDescriptor parent = rootProject;
            // The leading colon is stripped so ":a:b" and "a:b" both split into "a", "b";
            // otherwise the first name would be empty.
            for (String name : projectPath.replaceFirst("^:", "").split(":")) {
                // An already registered project is reused, so repeating a path or sharing a parent
                // never creates a second descriptor.
                final DefaultProjectDescriptor known = registry.getProject(parent.path().child(name).getPath());
                // A new project's directory is its parent's plus its name, so ":a:b" under /x
                // lands in /x/a/b.
                parent = known != null ? known
                        : new DefaultProjectDescriptor(parent, name, new File(parent.getProjectDir(), name), registry, fileResolver);
            }
        }
    }

    public DefaultProjectDescriptor project(String path) {
        final DefaultProjectDescriptor project = registry.getProject(path);
        if (project == null) {
            // Throws instead of returning null, so callers can use the result directly.
            throw new UnknownProjectException(String.format("Project with path '%s' could not be found.", path));
        }
        return project;
    }

    public DefaultProjectDescriptor getRootProject() {
        return rootProject;
    }

    /** This script uses no file or process operations. */
    @Override
    public FileOperations getFileOperations() {
        return null;
    }

    @Override
    public ProcessOperations getProcessOperations() {
        return null;
    }

    /** Creates the script, binds it to this settings object and runs it, as Gradle does. */
    public Object runScript() {
        // These three services are what init(...) reads from the registry.
        final LoggingManagerInternal logging = LoggingServiceRegistry.newEmbeddableLogging()
                .getFactory(LoggingManagerInternal.class).create();
        final DefaultServiceRegistry services = new DefaultServiceRegistry();
        services.add(logging).add(new DefaultDynamicLookupRoutine()).add(new DefaultProviderFactory());
        final capacitor_settings_8v4rx96o9bmzwcwegoschy2yz script = new capacitor_settings_8v4rx96o9bmzwcwegoschy2yz();
        // init must run before run(), since it binds this object as the settings the script calls.
        script.init(this, services);
        // Returns the value of the script's last statement.
        return script.run();
    }

    /** Takes the settings directory (default: the current directory) and prints each included project. */
    public static void main(String[] args) {
        final ExampleHost settings = new ExampleHost(new File(args.length > 0 ? args[0] : "."));
        settings.runScript();
        // Only direct children of the root are printed, not nested projects.
        for (ProjectDescriptor project : settings.getRootProject().getChildren()) {
            System.out.println(project.getPath() + " " + project.getProjectDir());
        }
    }
}
