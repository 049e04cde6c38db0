/*
 * Registers eleven Gradle subprojects from a settings script and points each one's project
 * directory at a folder under ../node_modules/@capacitor. run() handles each module in two steps:
 * it includes the path, then looks the project up by that same path and sets its projectDir to a
 * new File. Every dynamic call goes through one shared CallSite array, built lazily from a
 * 33-entry name table where slot i of the array serves names[i]. The array sits behind a static
 * SoftReference, so it is rebuilt whenever the reference is missing or has been cleared.
 */
import groovy.lang.MetaClass;

import java.io.File;
import java.lang.ref.SoftReference;

import lombok.SneakyThrows;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class capacitor_settings_8v4rx96o9bmzwcwegoschy2yz extends DefaultScript implements ScriptOrigin {

    /**
     * Returned by getOriginalClassName() to satisfy ScriptOrigin.
     */
    private static final String originalClassName = "_BuildScript_";
    /**
     * Returned by getContentHash() to satisfy ScriptOrigin.
     */
    private static final String contentHash = "7e0a40cf82da6d58d099ec68e1724846";
    /**
     * Cache for $getStaticMetaClass(), filled on first use by this exact class only.
     */
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Soft, so the call-site array may be dropped under memory pressure; $getCallSiteArray()
     * rebuilds it on demand.
     */
    private static SoftReference<CallSiteArray> $callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public capacitor_settings_8v4rx96o9bmzwcwegoschy2yz() {
        super();
        // Builds or fetches the shared call-site array up front so run() starts with it cached.
        $getCallSiteArray();
    }

    /**
     * Main user script body: includes each Capacitor plugin project and
     * points its project directory into node_modules.
     */
    @Override
    @SneakyThrows
    public Object run() {
        // Slots come in triples per module: 3k is include, 3k+1 builds the File, 3k+2 is project;
        // for example the camera module uses slots 6, 7 and 8.
        final CallSite[] _callSiteArray = $getCallSiteArray();

        // The include must run before the project lookup below, because Gradle's settings
        // project(path) only finds paths already included.
        _callSiteArray[0].callCurrent(this, ":capacitor-android");
        // Sets projectDir on the project found at ":capacitor-android" to the new File; the null
        // argument is the sender class the property setter does not need here.
        ScriptBytecodeAdapter.setProperty(_callSiteArray[1].callConstructor(
                File.class, "../node_modules/@capacitor/android/capacitor"),
                null, _callSiteArray[2].callCurrent(this, ":capacitor-android"),
                "projectDir");

        _callSiteArray[3].callCurrent(this, ":capacitor-app");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[4].callConstructor(
                File.class, "../node_modules/@capacitor/app/android"), null,
                _callSiteArray[5].callCurrent(this, ":capacitor-app"),
                "projectDir");

        _callSiteArray[6].callCurrent(this, ":capacitor-camera");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[7].callConstructor(
                File.class, "../node_modules/@capacitor/camera/android"), null,
                _callSiteArray[8].callCurrent(this, ":capacitor-camera"),
                "projectDir");

        _callSiteArray[9].callCurrent(this, ":capacitor-clipboard");
        ScriptBytecodeAdapter.setProperty(
                _callSiteArray[10].callConstructor(File.class,
                        "../node_modules/@capacitor/clipboard/android"),
                null, _callSiteArray[11].callCurrent(this,
                        ":capacitor-clipboard"), "projectDir");

        _callSiteArray[12].callCurrent(this, ":capacitor-device");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[13].callConstructor(
                File.class, "../node_modules/@capacitor/device/android"), null,
                _callSiteArray[14].callCurrent(this, ":capacitor-device"),
                "projectDir");

        _callSiteArray[15].callCurrent(this, ":capacitor-filesystem");
        ScriptBytecodeAdapter.setProperty(
                _callSiteArray[16].callConstructor(File.class,
                        "../node_modules/@capacitor/filesystem/android"), null,
                _callSiteArray[17].callCurrent(this, ":capacitor-filesystem"),
                "projectDir");

        _callSiteArray[18].callCurrent(this, ":capacitor-haptics");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[19].callConstructor(
                File.class, "../node_modules/@capacitor/haptics/android"),
                null,
                _callSiteArray[20].callCurrent(this, ":capacitor-haptics"),
                "projectDir");

        _callSiteArray[21].callCurrent(this, ":capacitor-keyboard");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[22].callConstructor(
                File.class, "../node_modules/@capacitor/keyboard/android"),
                null,
                _callSiteArray[23].callCurrent(this, ":capacitor-keyboard"),
                "projectDir");

        _callSiteArray[24].callCurrent(this,
                ":capacitor-local-notifications");
        ScriptBytecodeAdapter.setProperty(
                _callSiteArray[25].callConstructor(
                        File.class,
                        "../node_modules/@capacitor/local-notifications/android"),
                null,
                _callSiteArray[26].callCurrent(this,
                        ":capacitor-local-notifications"), "projectDir");

        _callSiteArray[27].callCurrent(this, ":capacitor-share");
        ScriptBytecodeAdapter.setProperty(_callSiteArray[28].callConstructor(
                File.class, "../node_modules/@capacitor/share/android"),
                null,
                _callSiteArray[29].callCurrent(this, ":capacitor-share"),
                "projectDir");

        _callSiteArray[30].callCurrent(this, ":capacitor-splash-screen");
        // Kept in a local, unlike the earlier Files, because it doubles as run()'s return value.
        final Object splashScreenDir = _callSiteArray[31].callConstructor(
                File.class,
                "../node_modules/@capacitor/splash-screen/android");
        ScriptBytecodeAdapter
                .setProperty(
                        splashScreenDir,
                        null,
                        _callSiteArray[32].callCurrent(this,
                                ":capacitor-splash-screen"), "projectDir");
        // The script result is this last File, not a status value.
        return splashScreenDir;
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets a metaclass initialised for its own runtime class instead of the cached
        // one below.
        if (getClass() != capacitor_settings_8v4rx96o9bmzwcwegoschy2yz.class)
            return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localStaticClassInfo = $staticClassInfo;
        if (localStaticClassInfo == null) {
            // Writes the cache without locking; concurrent first calls may each look up the
            // ClassInfo, and both store the same class's info.
            $staticClassInfo = localStaticClassInfo = ClassInfo
                    .getClassInfo(this.getClass());
        }
        return localStaticClassInfo.getMetaClass();
    }

    /**
     * Each name must line up with the slot run() uses for it; adding a module means appending a
     * triple here, resizing the array and using the new slots in run().
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "include";
        names[1] = "<$constructor$>";
        names[2] = "project";
        names[3] = "include";
        names[4] = "<$constructor$>";
        names[5] = "project";
        names[6] = "include";
        names[7] = "<$constructor$>";
        names[8] = "project";
        names[9] = "include";
        names[10] = "<$constructor$>";
        names[11] = "project";
        names[12] = "include";
        names[13] = "<$constructor$>";
        names[14] = "project";
        names[15] = "include";
        names[16] = "<$constructor$>";
        names[17] = "project";
        names[18] = "include";
        names[19] = "<$constructor$>";
        names[20] = "project";
        names[21] = "include";
        names[22] = "<$constructor$>";
        names[23] = "project";
        names[24] = "include";
        names[25] = "<$constructor$>";
        names[26] = "project";
        names[27] = "include";
        names[28] = "<$constructor$>";
        names[29] = "project";
        names[30] = "include";
        names[31] = "<$constructor$>";
        names[32] = "project";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size is 11 modules times 3 calls; every index run() uses must stay below it.
        final String[] names = new String[33];
        $createCallSiteArray_1(names);
        return new CallSiteArray(
                capacitor_settings_8v4rx96o9bmzwcwegoschy2yz.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray _ref = null;
        // The assignment inside the condition keeps a strong reference in _ref, so the array
        // cannot be cleared between this check and the return.
        if ($callSiteArray == null || (_ref = $callSiteArray
                .get()) == null) {
            // A cleared or missing reference leads to a full rebuild, which replaces the
            // SoftReference with a new one.
            _ref = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(_ref);
        }
        return _ref.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        final CallSiteArray created = $createCallSiteArray();
        // Every array stored in the cache passes through Gradle's instrumentation hook before
        // run() uses it.
        Instrumented.groovyCallSites(created);
        return created;
    }

}
