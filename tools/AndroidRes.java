// The AAR and resource step of the Maven build: pom.xml compiles it into target/tools and runs it
// in generate-sources as `java AndroidRes key=value...` (see the `android-res` execution).
//
// 1. each AAR in <target>/aars: unzip it once to <target>/aar/<name>/, unzip its classes.jar and
//    libs/*.jar into target/classes and `aapt2 compile` its res/ (cached: a stamp per AAR);
//    each AAR in <target>/test-aars: only its jars, into target/test-classes;
// 2. `aapt2 compile` src/main/res (again only when a file there changed);
// 3. `aapt2 link` against framework-res.apk: <target>/res/resources.ap_, R.txt and the app's R
//    (plus --extra-packages) in <target>/generated-sources/r (only when an input changed);
// 4. one R per library package with that AAR's symbols (its R.txt) plus all linked ids, values
//    taken from the linked R.txt (the full R in every package made javac 8x slower);
// 5. com/android/tools/test_config.properties in test-classes, which tells Robolectric where the
//    manifest, the linked resources (.ap_) and the merged assets are.
// `mvn clean` resets every cache.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Filled by main from "key=value" arguments, split at the first '=': "target=out=x" gives key
     * "target" and value "out=x"; an argument without '=' makes substring throw.
     */
    static Map<String, String> o = new HashMap<>();
    /**
     * Set only by main, before any helper runs; unpackAar, writeLibraryR, changed and mark resolve
     * their paths against them.
     */
    static Path target, gen, resOut;

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
        target = Paths.get(o.get("target")).toAbsolutePath();
        Path base = Paths.get(o.get("basedir")).toAbsolutePath();
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        gen = target.resolve("generated-sources/r");
        resOut = target.resolve("res");
        Files.createDirectories(resOut);
        Path manifest = base.resolve(o.get("manifest"));
        Path appRes = base.resolve(o.get("res")), appAssets = base.resolve(o.get("assets"));
        String aapt2 = o.getOrDefault("aapt2", "aapt2");

        // 1. AARs (in parallel; each one is skipped when its stamp is newer than the .aar)
        List<Path> aars = list(target.resolve("aars"), ".aar"), testAars = list(target.resolve("test-aars"), ".aar");
        // At least two threads even on a single-core host. Each job writes its own aar/<name>
        // folder, but every jar goes into the same classes folder, so where two jars hold the same
        // entry, the job that copies last leaves its file.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        List<Future<?>> jobs = new ArrayList<>();
        for (Path aar : aars) jobs.add(pool.submit(() -> { unpackAar(aar, classes, aapt2, true); return null; }));
        for (Path aar : testAars) jobs.add(pool.submit(() -> { unpackAar(aar, testClasses, aapt2, false); return null; }));
        // get rethrows the first failed job's exception, wrapped in ExecutionException, and stops
        // the build; the finally still shuts the pool down, which lets jobs already submitted
        // finish.
        try { for (Future<?> f : jobs) f.get(); }
        finally { pool.shutdown(); }

        // 2. the app's res
        Path appZip = resOut.resolve("app-res.zip");
        // With no files under src/main/res, the zip is deleted so that a stale one is not passed
        // to link.
        if (Files.isDirectory(appRes) && !list(appRes, "").isEmpty()) {
            String print = fingerprint(appRes);
            // Compiles again when the print differs or the zip is missing, for example after it
            // was deleted by hand while the stored print still matches.
            if (changed("app-res", print) || !Files.exists(appZip)) {
                // Deleted first so that a failed compile leaves no old zip behind; mark runs only
                // after success, so the next build retries.
                Files.deleteIfExists(appZip);
                run(aapt2, "compile", "--dir", appRes.toString(), "-o", appZip.toString());
                mark("app-res", print);
            }
        } else Files.deleteIfExists(appZip);

        // merged assets: the libraries' then the app's (Robolectric reads this folder)
        Path assets = resOut.resolve("assets");
        List<Path> assetDirs = new ArrayList<>();
        // AARs come in sorted-path order with the app last, and copyTree replaces existing files,
        // so the app's asset wins over a library's of the same name.
        for (Path aar : aars) assetDirs.add(target.resolve("aar").resolve(name(aar)).resolve("assets"));
        assetDirs.add(appAssets);
        String assetsPrint = "";
        // A missing folder still adds "path -" to the print, so a folder appearing or vanishing
        // counts as a change.
        for (Path d : assetDirs) assetsPrint += d + ":" + fingerprint(d) + "\n";
        if (changed("assets", assetsPrint) || !Files.isDirectory(assets)) {
            // Rebuilt from scratch so that a file deleted from a source folder disappears from the
            // merged folder too.
            deleteTree(assets);
            Files.createDirectories(assets);
            for (Path d : assetDirs) copyTree(d, assets);
            mark("assets", assetsPrint);
        }

        // 3. link (libraries first, lowest priority first; the app last)
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", resOut.resolve("resources.ap_").toString(),
                "-I", o.get("framework"), "--manifest", manifest.toString(), "--auto-add-overlay",
                "--java", gen.toString(), "--output-text-symbols", resOut.resolve("R.txt").toString()));
        if (!o.getOrDefault("extraPackages", "").isBlank()) cmd.addAll(List.of("--extra-packages", o.get("extraPackages").trim()));
        // -A is added only when the merged folder holds at least one file.
        if (!list(assets, "").isEmpty()) cmd.addAll(List.of("-A", assets.toString()));
        for (Path aar : aars) {
            Path z = target.resolve("aar").resolve(name(aar)).resolve("res.zip");
            if (Files.exists(z)) cmd.addAll(List.of("-R", z.toString()));
        }
        if (Files.exists(appZip)) cmd.addAll(List.of("-R", appZip.toString()));
        // The print holds the whole command line, so a change of framework, extra packages or the
        // set of AARs re-links, as do edits to the manifest or to any compiled res zip.
        String linkPrint = String.join(" ", cmd) + "\n" + fingerprint(manifest) + fingerprint(resOut.resolve("app-res.zip"));
        for (Path aar : aars) linkPrint += fingerprint(target.resolve("aar").resolve(name(aar)).resolve("res.zip"));
        String appPkg = packageOf(manifest);
        // Also links when R.txt or the app's generated R folder is missing, even though the print
        // matches.
        if (changed("link", linkPrint) || !Files.exists(resOut.resolve("R.txt")) || !Files.isDirectory(gen.resolve(appPkg.replace('.', '/')))) {
            // Only the app's R folder is cleared; library R files are rewritten by writeLibraryR
            // only when their text changes.
            deleteTree(gen.resolve(appPkg.replace('.', '/')));
            Files.deleteIfExists(resOut.resolve("R.txt"));
            // run throws on a non-zero exit, so mark is not reached and the next build links
            // again.
            run(cmd.toArray(new String[0]));
            // 4. library R classes
            Map<String, Map<String, String[]>> linked = readRtxt(resOut.resolve("R.txt"));
            // Sorted by package; several AARs with the same manifest package share one R, built
            // from all of their R.txt files.
            Map<String, List<Path>> byPkg = new TreeMap<>();
            for (Path aar : aars) {
                Path dir = target.resolve("aar").resolve(name(aar));
                if (Files.exists(dir.resolve("R.txt")) && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                    String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
                    // The test is a substring match on the raw extraPackages text, so a package is
                    // skipped whenever its name appears anywhere in it.
                    if (!pkg.equals(appPkg) && !o.getOrDefault("extraPackages", "").contains(pkg))
                        byPkg.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
                }
            }
            int missing = 0;
            for (Map.Entry<String, List<Path>> e : byPkg.entrySet()) missing += writeLibraryR(e.getKey(), e.getValue(), linked);
            if (missing > 0) System.out.println("[AndroidRes] " + missing + " symbols of the AARs' R.txt are not in the linked R.txt (left out; they belong to other versions of their dependencies)");
            mark("link", linkPrint);
        }

        // 5. Robolectric's test config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Written on every run, whether or not any earlier step ran.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + resOut.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + packageOf(manifest) + "\n");
    }

    static void unpackAar(Path aar, Path classes, String aapt2, boolean withRes) throws Exception {
        Path dir = target.resolve("aar").resolve(name(aar)), stamp = dir.resolve(".stamp");
        // Skips when the stamp is at least as new as the .aar; the stamp is written last, so an
        // unpack that fails midway leaves no stamp and is redone.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
        // Clears the folder so that files dropped from a new version of the AAR do not linger
        // there; jars already copied into classes are not removed.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Names containing ".." are skipped, so no entry is written outside the target
                // folders.
                if (e.isDirectory() || n.contains("..")) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // Test AARs still have res/ extracted, but it is not compiled, so they add nothing to
        // link.
        if (withRes && !list(dir.resolve("res"), "").isEmpty())
            run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
        Files.writeString(stamp, "");
    }

    static void unjar(InputStream jar, Path out) throws IOException {
        // Not closed here; the caller's try-with-resources closes the stream underneath.
        ZipInputStream z = new ZipInputStream(jar);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips each jar's manifest and signature files, which share the same names in every
            // jar and would overwrite one another in the merged folder.
            if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Copies the current entry up to its end; getNextEntry then moves on.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // R.txt lines: "int[] styleable Name { 0x1, 0x2 }" or "int type name 0x7f..."
    static Map<String, Map<String, String[]>> readRtxt(Path f) throws IOException {
        Map<String, Map<String, String[]>> m = new TreeMap<>();
        for (String line : Files.readAllLines(f)) {
            // A limit of 4 keeps an array value with spaces whole: "int[] styleable Foo { 0x1, 0x2
            // }" gives p[3] "{ 0x1, 0x2 }". Lines with fewer parts are ignored, and a repeated
            // type and name keeps the later value.
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], new String[]{p[0], p[3]});
        }
        return m;
    }

    static int writeLibraryR(String pkg, List<Path> rtxts, Map<String, Map<String, String[]>> linked) throws IOException {
        Map<String, Map<String, String[]>> own = new TreeMap<>();
        int missing = 0;
        for (Path f : rtxts)
            for (Map.Entry<String, Map<String, String[]>> t : readRtxt(f).entrySet())
                for (Map.Entry<String, String[]> s : t.getValue().entrySet()) {
                    // The value comes from the linked R.txt, not from the library's own: a library
                    // line "int string title 0x7f0a0001" is written with whatever number the
                    // linked set gives string/title.
                    String[] v = linked.getOrDefault(t.getKey(), Map.of()).get(s.getKey());
                    if (v == null) { missing++; continue; } // a dependency's symbol that the linked set lacks
                    own.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(s.getKey(), v);
                }
        // Every linked id goes into every library R, replacing any id value taken from the
        // library's list.
        own.computeIfAbsent("id", k -> new TreeMap<>()).putAll(linked.getOrDefault("id", Map.of()));
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidRes.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String[]>> t : own.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String[]> s : t.getValue().entrySet()) {
                String[] v = s.getValue();
                sb.append("    public static final ").append(v[0]).append(' ').append(s.getKey()).append(" = ")
                  .append(v[0].equals("int[]") ? v[1].replace("{ }", "{}") : v[1]).append(";\n");
            }
            sb.append("  }\n");
        }
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        String text = sb.append("}\n").toString();
        // Left untouched when the text is unchanged, so the file keeps its modification time.
        if (!Files.exists(out) || !Files.readString(out).equals(text)) {
            Files.createDirectories(out.getParent());
            Files.writeString(out, text);
        }
        return missing;
    }

    static String packageOf(Path manifest) throws IOException {
        // Finds the first package attribute inside the manifest tag, even across line breaks; a
        // name without whitespace directly before "package" does not match.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    // a fingerprint of the inputs is kept per step; a step re-runs when it differs
    static boolean changed(String key, String print) throws IOException {
        Path f = resOut.resolve("print-" + key);
        // A missing print file counts as changed, so every step runs on the first build.
        return !(Files.exists(f) && Files.readString(f).equals(print));
    }

    /**
     * Called only after a step has succeeded.
     */
    static void mark(String key, String print) throws IOException { Files.writeString(resOut.resolve("print-" + key), print); }

    static String fingerprint(Path p) throws IOException {
        if (!Files.exists(p)) return p + " -\n";
        try (Stream<Path> s = Files.walk(p)) {
            // Sorted so that the walk order does not change the print; each file adds its path,
            // size and modification time, not its content.
            return s.filter(Files::isRegularFile).sorted().map(f -> {
                try { return f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis(); }
                catch (IOException e) { throw new UncheckedIOException(e); }
            }).collect(Collectors.joining("\n", "", "\n"));
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder gives an empty list; the suffix "" matches every file.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * "core-1.2.aar" gives "core-1.2"; only a trailing ".aar" is removed.
     */
    static String name(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    static void run(String... cmd) throws Exception {
        // Errors are merged into the output, which is read to the end before waitFor, so a child
        // process writing a lot cannot block on a full pipe; the output is printed only on
        // failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new RuntimeException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each file before its parent folder, so every folder is empty by
            // the time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        for (Path f : list(from, "")) {
            // The relative path is turned into a string before resolving, so it works when the two
            // paths come from different file systems.
            Path t = to.resolve(from.relativize(f).toString());
            Files.createDirectories(t.getParent());
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
