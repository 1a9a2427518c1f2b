// Build step run by exec-maven-plugin (generate-sources): unpacks the AARs that Maven resolved, puts their classes on
// the class path, patches what Debian's aapt v1 can't read in their resources, runs aapt once for the app and every
// library package, and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything it does is driven by the opts map, and a run is repeatable: each AAR is unpacked and
 * patched only once under the work folder, while the class copying, the aapt call and the
 * properties file are redone on every run.
 */
public class AndroidPrep {
    /**
     * Filled from args taken as pairs, with the first two characters of each name stripped:
     * "--work /tmp/w" gives work=/tmp/w. A trailing name that has no value is ignored, and any
     * option the code needs but that was not passed turns up as a null path and fails there.
     */
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i].substring(2), args[i + 1]);
        Path work = Paths.get(opts.get("work"));
        Path classes = Paths.get(opts.get("classes"));
        Path testClasses = Paths.get(opts.get("testClasses"));
        // Resource folders with a -vN qualifier above this level are deleted by patchRes; with the
        // default 29, values-v31 goes and values-v29 stays.
        int dropAbove = Integer.parseInt(opts.getOrDefault("dropQualifiersAbove", "29"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String line : Files.readAllLines(Paths.get(opts.get("list")))) {
            line = line.trim();
            // Matches dependency-list lines of the form
            // group:artifact:aar:[classifier:]version:scope:/path.aar, giving key, scope and path.
            // For "androidx.core:core:aar:1.6.0:compile:/m2/core.aar" the key is
            // androidx.core-core-1.6.0 and the scope is compile; any line that does not match is
            // skipped.
            Matcher m = Pattern.compile("^([^:\\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):([a-z]+):(/.*\\.aar)").matcher(line);
            if (!m.find()) continue;
            String key = m.group(1) + "-" + m.group(2) + "-" + m.group(3);
            boolean test = m.group(4).equals("test");
            Path dir = work.resolve("aar").resolve(key);
            // The .unpacked marker is written only after both the unzip and patchRes succeed, so a
            // run that failed in between unpacks and patches again next time.
            if (!Files.exists(dir.resolve(".unpacked"))) {
                unzip(Paths.get(m.group(5)), dir, null);
                patchRes(dir.resolve("res"), dropAbove);
                Files.write(dir.resolve(".unpacked"), new byte[0]);
            }
            // Test-scope AARs go to the test class folder, so their classes stay off the main
            // class path.
            Path target = test ? testClasses : classes;
            Files.createDirectories(target);
            // META-INF is skipped when copying jar contents, except META-INF/services, which keeps
            // ServiceLoader registrations.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), target, "META-INF/");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, target, "META-INF/");
            }
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            // A res folder holding only empty subfolders is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res.toString());
            // Only libraries with a non-empty R.txt have their package added, and aapt then writes
            // an R class for each package in that list.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null) packages.add(pkg);
            }
        }
        Path gen = Paths.get(opts.get("gen"));
        Files.createDirectories(gen);
        Path apk = Paths.get(opts.get("apk"));
        Files.createDirectories(apk.getParent());
        // aapt scans the -S folders left to right and the first match wins, so the app's own res,
        // added first, overrides the libraries. --auto-add-overlay lets the later folders add
        // resources the app does not define.
        List<String> cmd = new ArrayList<>(Arrays.asList(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", opts.get("manifest"), "-I", opts.get("framework")));
        cmd.add("-S");
        cmd.add(opts.get("res"));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.add("--min-sdk-version");
        cmd.add(opts.getOrDefault("minSdk", "21"));
        String appPkg = manifestPackage(Paths.get(opts.get("manifest")));
        if (opts.containsKey("extraPackages")) packages.addAll(Arrays.asList(opts.get("extraPackages").split(":")));
        // The app's own package gets its R class anyway, so it is removed from the extra list to
        // keep it from being named twice.
        packages.remove(appPkg);
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", apk.toString()));
        if (opts.containsKey("assets") && Files.isDirectory(Paths.get(opts.get("assets")))) { cmd.add("-A"); cmd.add(opts.get("assets")); }
        // The exact command is kept for inspection, and aapt's output goes to a file that is
        // printed only when aapt fails.
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(work.resolve("aapt-output.txt").toFile()).start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(new String(Files.readAllBytes(work.resolve("aapt-output.txt")), StandardCharsets.UTF_8));
            throw new IllegalStateException("aapt failed: " + rc);
        }
        Path cfg = Paths.get(opts.get("testConfig"));
        Files.createDirectories(cfg.getParent());
        // Robolectric reads these three keys to find the manifest, the compiled resources and the
        // package whose R class it uses.
        String props = "android_merged_manifest=" + Paths.get(opts.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n";
        Files.write(cfg, props.getBytes(StandardCharsets.UTF_8));
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="…" attribute in the text; a missing file or no match gives
        // null.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path to, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // With a skipPrefix, entries under it are dropped unless they are under
                // META-INF/services; with null, every entry is copied.
                if (skipPrefix != null && n.startsWith(skipPrefix) && !n.startsWith("META-INF/services")) continue;
                Path out = to.resolve(n).normalize();
                // Entries whose normalized path leaves the target, such as "../x", are not
                // written.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // The fixes Debian's aapt v1 needs in library resources.
    static void patchRes(Path res, int dropAbove) throws IOException {
        if (!Files.isDirectory(res)) return;
        // Matches only a trailing version qualifier, so values-v31 matches but values-v31-land
        // does not and is kept.
        Pattern qual = Pattern.compile("-v(\\d+)$");
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = qual.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > dropAbove) deleteTree(d);
            }
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Macros from every XML file are collected before any file is rewritten, so a macro used
        // in one file but defined in another still gets replaced.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String t = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            String o = t;
            String dir = f.getParent().getFileName().toString();
            // Rewrites <id name="x"/> as the equivalent <item type="id" name="x"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops the format from declarations of android: attributes, matching either attribute
            // order in the next two lines.
            t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // The android:lStar declaration becomes a local attribute, android_lStar, with a float
            // format.
            t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            t = macro.matcher(t).replaceAll("");
            // Replaces @macro/name both inside an attribute value (ending at its quote) and as
            // element text (between > and <).
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // A percentage dimen such as <dimen name="w">50%</dimen> becomes a fraction item
            // holding 50%.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // In layout files every @id/ reference becomes @+id/, which creates the id if no
            // values file declares it.
            if (dir.startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            if (!t.equals(o)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts each child path before its parent, so folders are already empty
            // when they are deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
