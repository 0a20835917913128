// The build's Android step, run by Maven (exec, generate-sources) as a Java single-file program:
//   java tools/AndroidRes.java --out=target --package=kz.dalbera ...   (the pom passes every option)
// It does what the Android Gradle plugin would do for a test build, with Debian's aapt v1:
//  1. unpacks each AAR's classes.jar (+ libs/*.jar) into <out>/classes (test-only AARs: <out>/test-classes);
//  2. copies the app's and every AAR's res/ through a filter that turns aapt2-only forms into aapt v1 ones
//     (API 29 framework: newer -vNN folders and android: attributes dropped, macros and inline aapt:attr
//     resolved, ...) into <out>/android/res/;
//  3. merges the AARs' manifests into the app's (<out>/android/AndroidManifest.xml);
//  4. links everything with aapt against framework-res.apk: <out>/android/resources.ap_, kz.dalbera.R, R.txt;
//  5. writes an R class per library package (its own symbols, ids of the linked table) and per former
//     app module package (same fields as the app R);
//  6. writes kz.dalbera.BuildConfig, Robolectric's test_config.properties, the parcelize compiler plugin
//     rewritten for the unshaded compiler, and the lists of source files for kotlinc and javac.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and set up by main in a fixed order: opt and the paths first, frameworkAttrs
 * before any res is filtered, macros before the app res is filtered, and navigationNames during
 * filtering, read only after link has written R.java.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final int MAX_API = 29; // framework-res.apk of the Debian package

    /**
     * Filled from the --key=value arguments; out, package, res, manifest and framework have no
     * default, so leaving one out fails where it is first used.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path base, out, android, gen;
    static String appPackage;
    static boolean lenient;
    static Set<String> frameworkAttrs;
    static Map<String, String> macros = new HashMap<>();
    static long t0 = System.currentTimeMillis();

    /**
     * pkg is null when the unpacked AAR has no AndroidManifest.xml and empty when its manifest has
     * no package attribute; root is the folder under android/aars it was unpacked to.
     */
    record Aar(Path file, String name, String pkg, Path root) {}

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // The key is the text between "--" and the first '=', the value the trimmed rest, so
            // "--x=a=b" gives x → "a=b"; a repeated option keeps its last value.
            int i = a.indexOf('=');
            if (!a.startsWith("--") || i < 0) throw new IllegalArgumentException("bad option " + a);
            opt.put(a.substring(2, i), a.substring(i + 1).trim());
        }
        base = Paths.get("").toAbsolutePath();
        out = base.resolve(opt.get("out")).normalize();
        android = out.resolve("android");
        gen = out.resolve("generated-sources/r");
        appPackage = opt.get("package");
        lenient = Boolean.parseBoolean(opt.getOrDefault("lenient", "false"));
        Files.createDirectories(android);
        // gen is emptied each run while android/ keeps its caches, so R and BuildConfig sources of
        // packages that are no longer present do not stay behind for javac.
        deleteTree(gen);
        Files.createDirectories(gen);

        unshadeParcelize();

        List<Path> mainAarFiles = readList(opt.get("main-aars"));
        List<Path> testAarFiles = new ArrayList<>(readList(opt.get("test-aars")));
        // A test AAR that is also a main one is unpacked and copied only once, into classes;
        // removeAll matches by Path equality, so both lists must spell the path the same way.
        testAarFiles.removeAll(mainAarFiles);
        List<Aar> aars = explodeAars(mainAarFiles, "main");
        List<Aar> testAars = explodeAars(testAarFiles, "test");
        log("AARs unpacked: " + aars.size() + " main, " + testAars.size() + " test-only");
        copyClasses(aars, out.resolve("classes"), "main");
        copyClasses(testAars, out.resolve("test-classes"), "test");

        // Must run before any filtering: every step that drops unknown android: attributes or
        // references, the manifest merge included, reads this set.
        frameworkAttrs = loadFrameworkAttrs();
        Path libRes = filterLibraryRes(aars);
        Path appRes = android.resolve("res/app");
        deleteTree(appRes);
        Path srcRes = base.resolve(opt.get("res"));
        // currentLib is null again here, so definedEarlier never strips the app's own attr
        // definitions; the app res is filtered anew on every run, unlike the cached library res.
        if (Files.isDirectory(srcRes)) filterResDir(srcRes, appRes);
        else log("no " + base.relativize(srcRes) + " yet: linking the libraries' resources only");
        Path assets = mergeAssets(aars);

        // Built from the filtered copy of the app res, so navigation graphs count under xml/ and
        // the app's files in folders above MAX_API are not known.
        Set<String> known = knownResources(appRes, aars);
        Path manifest = mergeManifest(aars, known);
        // link regenerates the app R.java and R.txt, which the following steps read;
        // addNavigationClass runs before writeExtraRs so the copied R classes carry the navigation
        // class too.
        Path rTxt = link(manifest, appRes, libRes, aars, assets);

        addNavigationClass();
        writeLibraryRs(aars, rTxt);
        writeExtraRs();
        writeBuildConfig(manifest);
        writeTestConfig(manifest, assets);
        writeSourceLists();
        log("done");
    }

    // ---------------------------------------------------------------- source lists

    /**
     * kotlinc gets every .kt and .java file of the main source roots less the excludes (the Java ones only
     * for resolution); javac gets the .java ones plus the generated R/BuildConfig classes.
     */
    static void writeSourceLists() throws IOException {
        // Exclusions are paths relative to the working directory, matched by isExcluded against
        // each source file's path relative to the same place.
        List<String> excludes = splitList(opt.getOrDefault("excludes", ""));
        List<Path> files = new ArrayList<>();
        int excluded = 0;
        for (String root : splitList(opt.getOrDefault("sources-main", ""))) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // Sorted so the lists come out in the same order on every run.
                for (Path p : s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).sorted().collect(Collectors.toList())) {
                    if (isExcluded(base.relativize(p).toString(), excludes)) excluded++;
                    else files.add(p);
                }
            }
        }
        List<Path> generated;
        try (Stream<Path> s = Files.walk(gen)) { generated = s.filter(p -> p.toString().endsWith(".java")).sorted().collect(Collectors.toList()); }
        // One quoted path per line, with backslashes and double quotes escaped by quote, so a path
        // holding spaces stays a single entry.
        Files.write(android.resolve("sources-main-kotlin.txt"), files.stream().map(AndroidRes::quote).collect(Collectors.toList()));
        List<String> java = new ArrayList<>();
        files.stream().filter(p -> p.toString().endsWith(".java")).map(AndroidRes::quote).forEach(java::add);
        generated.stream().map(AndroidRes::quote).forEach(java::add);
        Files.write(android.resolve("sources-main-java.txt"), java);
        // kotlin-maven-plugin compiles only if its source dir holds a .kt file: this one declares nothing
        Files.writeString(gen.resolve("GeneratedSourcesMarker.kt"),
            "// Written by tools/AndroidRes.java so that kotlin-maven-plugin runs; the sources come from android/sources-main-kotlin.txt.\n");
        log("main sources: " + files.size() + " files (" + excluded + " excluded), " + generated.size() + " generated");
    }

    /**
     * Example: the exclude "src/app/old/" becomes "src/app/old" and matches "src/app/old/A.kt" and
     * "src/app/old" itself, but not "src/app/older/B.kt".
     */
    static boolean isExcluded(String rel, List<String> excludes) {
        for (String e : excludes) {
            String x = e.endsWith("/") ? e.substring(0, e.length() - 1) : e;
            if (rel.equals(x) || rel.startsWith(x + "/")) return true;
        }
        return false;
    }

    static String quote(Path p) {
        return "\"" + p.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // ---------------------------------------------------------------- parcelize

    /**
     * kotlin-parcelize-compiler is built against the relocated IntelliJ classes of kotlin-compiler-embeddable
     * (org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the unrelocated kotlin-compiler. The class
     * files' constant pools are rewritten (same indexes, only UTF8 entries change).
     */
    static void unshadeParcelize() throws IOException {
        String in = opt.get("parcelize");
        // Without a parcelize option nothing is rewritten and nothing is logged.
        if (in == null || in.isEmpty()) return;
        Path src = Paths.get(in), dst = src.resolveSibling("kotlin-parcelize-compiler.jar");
        if (!Files.exists(src)) { log("no parcelize plugin at " + src); return; }
        // The rewritten jar sits beside the input under a fixed name and is only rebuilt when it
        // is older than the input.
        if (Files.exists(dst) && Files.getLastModifiedTime(dst).compareTo(Files.getLastModifiedTime(src)) >= 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(src));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(dst))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // ZipInputStream ends each read at the end of the current entry, so this gives the
                // bytes of one entry.
                byte[] b = zin.readAllBytes();
                if (e.getName().endsWith(".class")) b = rewriteClass(b);
                else if (e.getName().startsWith("META-INF/services/"))
                    b = new String(b, StandardCharsets.UTF_8).replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.").getBytes(StandardCharsets.UTF_8);
                // A fresh ZipEntry carries no size or CRC, so the output stream computes them from
                // the rewritten bytes; the input entry's values could disagree with content whose
                // length changed.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(b);
                zout.closeEntry();
            }
        }
        log("parcelize plugin rewritten: " + out.relativize(dst));
    }

    static byte[] rewriteClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length);
        DataOutputStream o = new DataOutputStream(bo);
        // Magic number, minor and major version are copied as they are.
        o.writeInt(in.readInt()); o.writeShort(in.readUnsignedShort()); o.writeShort(in.readUnsignedShort());
        // constant_pool_count is one more than the number of slots, and entries are numbered from
        // 1, so the loop runs from 1 to n-1.
        int n = in.readUnsignedShort();
        o.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            o.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the same modified UTF-8 with a two-byte length as
                    // CONSTANT_Utf8 entries, so only the text and its length change; a descriptor
                    // of a class under the relocated prefix keeps the rest of its name, e.g.
                    // "L<prefix>psi/X;" becomes "Lcom/intellij/psi/X;".
                    String s = in.readUTF();
                    o.writeUTF(s.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                                .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij."));
                }
                case 3, 4 -> o.writeInt(in.readInt());
                // Long and Double constants take two slots of the pool, so the index skips the
                // second one; without this the loop would read one entry too many.
                case 5, 6 -> { o.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> o.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> { o.writeShort(in.readUnsignedShort()); o.writeShort(in.readUnsignedShort()); }
                case 15 -> { o.writeByte(in.readUnsignedByte()); o.writeShort(in.readUnsignedShort()); }
                // An unknown tag leaves the length of its entry unknown, and every entry after it
                // would be misread, so the class is refused rather than copied.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to it by index and not by byte offset, so the rest of
        // the class file stays valid when UTF8 entries change length.
        in.transferTo(o);
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> readList(String file) throws IOException {
        // A missing option and a missing list file both give an empty list.
        if (file == null) return List.of();
        Path p = Paths.get(file);
        if (!Files.exists(p)) return List.of();
        List<Path> r = new ArrayList<>();
        // Entries are split on ':' and line breaks, so "a.aar:b.aar\n" gives two paths.
        for (String s : Files.readString(p).split("[:\n\r]+")) if (!s.isBlank()) r.add(Paths.get(s.trim()));
        return r;
    }

    /** Each AAR is unzipped once into <out>/android/aars/<name>/ (kept while the .aar is unchanged). */
    static List<Aar> explodeAars(List<Path> files, String set) throws Exception {
        List<Aar> r = new ArrayList<>();
        Path dir = android.resolve("aars");
        for (Path f : files) {
            String name = aarName(f);
            Path root = dir.resolve(name);
            Path stamp = root.resolve(".stamp");
            // The stamp holds the AAR's path and modification time; when either differs, the
            // folder is cleared before unzipping, so files absent from the new AAR do not remain.
            String want = f + " " + Files.getLastModifiedTime(f).toMillis();
            if (!Files.exists(stamp) || !Files.readString(stamp).equals(want)) {
                deleteTree(root);
                unzip(f, root, null);
                Files.writeString(stamp, want);
            }
            String pkg = null;
            Path man = root.resolve("AndroidManifest.xml");
            // getAttribute gives "" for a manifest without a package attribute, which
            // writeLibraryRs then skips like a null package.
            if (Files.exists(man)) pkg = parse(man).getDocumentElement().getAttribute("package");
            r.add(new Aar(f, name, pkg, root));
        }
        return r;
    }

    static String aarName(Path f) {
        // ~/.m2/repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> group.artifact-version
        Path v = f.getParent(), a = v.getParent();
        Path g = a.getParent();
        List<String> gp = new ArrayList<>();
        // The walk up stops at a folder named repository or at the root, so an AAR outside such a
        // tree gets all its ancestors as group; AARs with the same group, artifact and version
        // folders share one unpack folder.
        for (Path p = g; p != null && p.getFileName() != null && !p.getFileName().toString().equals("repository"); p = p.getParent())
            gp.add(0, p.getFileName().toString());
        return String.join(".", gp) + "." + a.getFileName() + "-" + v.getFileName();
    }

    /** classes.jar and libs/*.jar of each AAR into the output dir; skipped while the AAR set is unchanged. */
    static void copyClasses(List<Aar> aars, Path dest, String set) throws IOException {
        // The stamp lives inside dest and is named per set, so main and test copies are tracked
        // apart; the list of AAR names, which include the version, must match exactly for the copy
        // to be skipped.
        Path stamp = dest.resolve("META-INF/android-aars-" + set + ".txt");
        String want = aars.stream().map(a -> a.name()).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return;
        int n = 0;
        for (Aar a : aars) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(a.root().resolve("classes.jar"))) jars.add(a.root().resolve("classes.jar"));
            Path libs = a.root().resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            // Entries are written with REPLACE_EXISTING, so when two jars hold the same entry, the
            // jar copied last, in AAR order and then libs order, wins.
            for (Path j : jars) { unzip(j, dest, AndroidRes::isClassEntry); n++; }
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, want);
        log("AAR classes -> " + out.relativize(dest) + " (" + n + " jars)");
    }

    /**
     * Resources and other files are kept along with classes; only directory entries, the jar
     * manifest, module-info classes, signature files and multi-release folders are left out.
     */
    static boolean isClassEntry(String name) {
        if (name.endsWith("/")) return false;
        if (name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) return false;
        if (name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA"))) return false;
        if (name.startsWith("META-INF/versions/")) return false;
        return true;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.test(e.getName()))) continue;
                Path t = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside dest, such as "../x", are
                // skipped without notice.
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                // Reading from the ZipInputStream stops at the end of the current entry.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- resource filter (aapt2 forms -> aapt v1)

    static Set<String> loadFrameworkAttrs() throws Exception {
        // The cache file is only checked for existence, so pointing the framework option at
        // another apk takes effect only after deleting android/framework-attrs.txt.
        Path cache = android.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            List<String> lines = run(List.of("aapt", "dump", "resources", opt.get("framework")), null, true).lines;
            Set<String> s = new TreeSet<>();
            // From a dump line such as "spec resource 0x… android:attr/textColor: …" the name
            // textColor is taken.
            Pattern p = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_.]+):");
            for (String l : lines) { Matcher m = p.matcher(l); if (m.find()) s.add(m.group(1)); }
            // Fewer than 1000 names is taken as a failed dump; caching such a set would make every
            // later filter drop almost all android: attributes.
            if (s.size() < 1000) throw new IllegalStateException("could not read the attrs of " + opt.get("framework"));
            Files.write(cache, s);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /** All library res/ dirs filtered once into <out>/android/res/lib-NNN-name; redone when the AAR list changes. */
    static Path filterLibraryRes(List<Aar> aars) throws Exception {
        Path dir = android.resolve("res/libs");
        Path stamp = dir.resolve(".stamp");
        // The leading tag is part of the stamp, so changing it forces every library to be filtered
        // again even with the same AARs.
        String want = "filter-v3\n" + aars.stream().map(Aar::name).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) {
            // Macros are needed on a cache hit too, since the app's res, filtered after this, may
            // use @macro/ values.
            loadMacros(aars);
            return dir;
        }
        deleteTree(dir);
        loadMacros(aars);
        int i = 0, files = 0;
        // attrOwners must start empty for a full pass, so the first library in AAR order owns each
        // attr; on a cache hit it stays empty, which the app res does not need because it runs
        // with currentLib null.
        attrOwners.clear();
        for (Aar a : aars) {
            i++;
            Path res = a.root().resolve("res");
            if (!Files.isDirectory(res)) continue;
            currentLib = a.name();
            // Folders are numbered in AAR order with three digits, e.g. "001-a.b.lib-1.0", so the
            // sorted listing in link passes them to aapt in that order.
            files += filterResDir(res, dir.resolve(String.format("%03d-%s", i, a.name())));
        }
        currentLib = null;
        Files.createDirectories(dir);
        Files.writeString(stamp, want);
        log("library res filtered: " + files + " files");
        return dir;
    }

    /** <macro name="x">value</macro> (material >= 1.6) is an aapt2 feature: collected, @macro/x inlined. */
    static void loadMacros(List<Aar> aars) throws Exception {
        for (Aar a : aars) {
            Path values = a.root().resolve("res/values");
            if (!Files.isDirectory(values)) continue;
            try (Stream<Path> s = Files.list(values)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    if (!Files.readString(f).contains("<macro")) continue;
                    NodeList l = parse(f).getElementsByTagName("macro");
                    for (int k = 0; k < l.getLength(); k++) {
                        Element m = (Element) l.item(k);
                        macros.put(m.getAttribute("name"), m.getTextContent().trim());
                    }
                }
            }
        }
    }

    static String resolveMacros(String v) {
        for (int guard = 0; v.startsWith("@macro/") && guard < 10; guard++) {
            String r = macros.get(v.substring(7));
            if (r == null) break;
            v = r;
        }
        return v;
    }

    /**
     * Finds an API qualifier at the end or between qualifiers: "values-v31" gives 31 and
     * "drawable-v21-night" gives 21; "values-night" has none.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$|-v(\\d+)-");

    static int filterResDir(Path src, Path dst) throws Exception {
        int n = 0;
        // Shared by all values files of this res root, so each android: attr unknown to the
        // framework is defined only once per root.
        Set<String> localAttrs = new HashSet<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            // aapt v1 has no navigation type: graphs are linked as xml/, R.navigation is added after linking
            boolean nav = dn.equals("navigation") || dn.startsWith("navigation-");
            // Example: "navigation-land" becomes "xml-land".
            if (nav) dn = "xml" + dn.substring("navigation".length());
            Matcher m = VERSION_QUALIFIER.matcher(dn);
            if (m.find()) {
                int v = Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(2));
                // A folder above MAX_API is skipped with all its files, XML or not.
                if (v > MAX_API) continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String fn = f.getFileName().toString();
                if (fn.startsWith(".")) continue;
                // Names are taken from every navigation folder filtered in this run, libraries
                // included, and read by addNavigationClass.
                if (nav) navigationNames.add(fn.replaceAll("\\.xml$", ""));
                Path t = dst.resolve(dn).resolve(fn);
                Files.createDirectories(t.getParent());
                // Non-XML files, and XML under raw, are copied byte for byte; values files and
                // other XML go through the DOM filters.
                if (!fn.endsWith(".xml") || dn.startsWith("raw")) {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                } else if (dn.startsWith("values")) {
                    filterValues(f, t, localAttrs);
                } else {
                    filterXml(f, t, dst, dn);
                }
                n++;
            }
        }
        return n;
    }

    /** Names of the app's navigation graphs (linked as xml/). */
    static final Set<String> navigationNames = new TreeSet<>();

    /** R.navigation: the graphs' ids, which aapt v1 put in R.xml. */
    static void addNavigationClass() throws IOException {
        // gen is emptied at the start of main and link writes R.java anew, so the class is added
        // to the file once.
        if (navigationNames.isEmpty()) return;
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String src = Files.readString(appR);
        int x = src.indexOf("public static final class xml {");
        // The body of class xml is taken up to its first '}'; with no xml class the text is empty
        // and the first graph lookup throws.
        String xml = x < 0 ? "" : src.substring(x, src.indexOf('}', x));
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        for (String n : navigationNames) {
            // For a graph "main" the field line "public static final int main=0x…;" of R.xml is
            // copied into class navigation with the same value.
            Matcher m = Pattern.compile("public static final int " + Pattern.quote(n) + "=(0x[0-9a-f]+);").matcher(xml);
            if (!m.find()) throw new IllegalStateException("navigation graph " + n + " not in R.xml");
            sb.append("        public static final int ").append(n).append("=").append(m.group(1)).append(";\n");
        }
        sb.append("    }\n");
        // The new class goes before the last '}' of the file, i.e. inside class R.
        int end = src.lastIndexOf('}');
        Files.writeString(appR, src.substring(0, end) + sb + src.substring(end));
    }

    /** attr name -> the library that defined it first; null currentLib: the app's own res. */
    static final Map<String, String> attrOwners = new HashMap<>();
    static String currentLib;

    /**
     * Whether an earlier library already defines this attr: aapt v1 rejects a second definition
     * with another format, where Gradle's merger keeps one. The caller then only references it.
     */
    static boolean definedEarlier(Element a) {
        if (currentLib == null) return false;
        // putIfAbsent records the first library to reach each name; the same library reaching it
        // again, in another file or styleable, gets false and keeps its definition. E.g. library A
        // defines attr x, library B later defines x: B gets true.
        String owner = attrOwners.putIfAbsent(a.getAttribute("name"), currentLib);
        return owner != null && !owner.equals(currentLib);
    }

    static void filterValues(Path f, Path t, Set<String> localAttrs) throws Exception {
        Document doc;
        // An unparsable file is copied as it is and left to aapt to report.
        try { doc = parse(f); } catch (Exception e) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); return; }
        Element root = doc.getDocumentElement();
        String before = serialize(doc);
        // children returns a copied list, so removing or replacing elements inside the loop leaves
        // the iteration intact.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                // Forms aapt v1 does not accept are removed outright.
                case "macro", "overlayable", "staging-public-group", "staging-public-group-final" -> root.removeChild(e);
                case "id" -> { // aapt v1 wants <item type="id">
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                }
                case "dimen" -> {
                    // Example: <dimen name="w">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="w">50%</item>.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                    }
                }
                case "style" -> {
                    for (Element it : children(e)) {
                        String name = it.getAttribute("name");
                        // substring(8) strips "android:"; an item for a framework attr missing at
                        // this API level is removed.
                        if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) { e.removeChild(it); continue; }
                        inlineMacrosText(it);
                        String v = it.getTextContent().trim();
                        // An item whose value refers to a framework attr missing at this API level
                        // is removed too.
                        if (isUnknownAndroidAttrRef(v)) e.removeChild(it);
                    }
                    if (e.hasAttribute("parent")) e.setAttribute("parent", resolveMacros(e.getAttribute("parent")));
                }
                case "declare-styleable" -> {
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String name = a.getAttribute("name");
                        if (!name.startsWith("android:")) {
                            // A library attr with a format or child elements is stripped to a bare
                            // reference when an earlier library owns the name.
                            if ((a.hasAttribute("format") || !children(a).isEmpty()) && definedEarlier(a)) {
                                a.removeAttribute("format");
                                for (Element c : children(a)) a.removeChild(c);
                            }
                            continue;
                        }
                        String an = name.substring(8);
                        if (frameworkAttrs.contains(an)) {
                            // a framework attr is only referenced, never redefined
                            a.removeAttribute("format");
                            for (Element c : children(a)) a.removeChild(c);
                        } else {
                            // unknown to API 29: a local attr keeps the R field name (Foo_android_lStar)
                            a.setAttribute("name", "android_" + an);
                            // The first styleable of this res root naming the attr defines it,
                            // with a catch-all format when it has none; later ones only reference
                            // it.
                            if (localAttrs.add(an)) {
                                if (!a.hasAttribute("format") && children(a).isEmpty()) a.setAttribute("format", "reference|color|dimension|float|integer|boolean|string|fraction");
                            } else {
                                a.removeAttribute("format");
                                for (Element c : children(a)) a.removeChild(c);
                            }
                        }
                    }
                }
                case "attr" -> {
                    String name = e.getAttribute("name");
                    // A top-level attr is removed entirely when it is a framework one or an
                    // earlier library owns it; otherwise it is left as it is here.
                    if (name.startsWith("android:") || definedEarlier(e)) root.removeChild(e);
                }
                // Other resources (string, color, integer, ...) only get a leaf @macro/ value
                // inlined.
                default -> inlineMacrosText(e);
            }
        }
        // Runs over the whole tree, so unknown android: attributes on any element go.
        removeUnknownAndroidAttributes(root);
        // unchanged files are copied as they are, so that aapt's line numbers match the source
        if (serialize(doc).equals(before)) Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        else write(doc, t);
    }

    static boolean isUnknownAndroidAttrRef(String v) {
        for (String p : List.of("?android:attr/", "?android:", "@android:attr/")) {
            // Prefixes are tried in this order so "?android:attr/x" strips to "x" and not
            // "attr/x"; a value "?android:attr/lStar" is unknown when lStar is missing from
            // frameworkAttrs, and a value without one of these prefixes is never unknown.
            if (v.startsWith(p)) return !frameworkAttrs.contains(v.substring(p.length()));
        }
        return false;
    }

    static void inlineMacrosText(Element e) {
        if (macros.isEmpty()) return;
        String v = e.getTextContent().trim();
        // Only an element whose whole text is a macro reference and that has no child elements is
        // changed, since setTextContent would replace any children.
        if (v.startsWith("@macro/") && children(e).isEmpty()) e.setTextContent(resolveMacros(v));
    }

    /**
     * Counts across every file of the run, so extracted names such as "ic_x__aapt1" and
     * "ic_y__aapt2" do not collide; the number each gets depends on the order files are filtered
     * in.
     */
    static int aaptCounter = 0;

    static void filterXml(Path f, Path t, Path dstRoot, String dirName) throws Exception {
        Document doc;
        try { doc = parse(f); } catch (Exception e) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); return; }
        String base = t.getFileName().toString().replaceAll("\\.xml$", "");
        extractInlineAaptAttrs(doc, doc.getDocumentElement(), dstRoot, dirName, base);
        fixXmlElement(doc.getDocumentElement(), dirName);
        String after = serialize(doc);
        // where only attributes were dropped and forward ids marked, the same edits are made on the text,
        // so that aapt's line numbers match the source
        String text = Files.readString(f, StandardCharsets.UTF_8);
        // The text counterpart of fixXmlElement's forward-id step, so both versions stay
        // comparable.
        if (!dirName.startsWith("values")) text = text.replaceAll("(=\\s*\")@id/", "$1@+id/");
        text = text.replaceAll("(=\\s*\")@navigation/", "$1@xml/");
        // Unknown android: attributes are cut out with their value, keeping the whitespace before
        // them, e.g. ' android:lStar="?x"' becomes ' '.
        Matcher am = Pattern.compile("(\\s)android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (am.find()) am.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(am.group(2)) ? am.group() : am.group(1)));
        am.appendTail(sb);
        text = sb.toString();
        boolean same;
        // The edited text is kept only when it reparses to exactly the DOM result; any other
        // change, such as an inlined macro, an extracted aapt:attr or a dropped attribute
        // reference, makes them differ and the DOM is written. A text that does not parse also
        // falls back to the DOM.
        try { same = serialize(parseString(text)).equals(after); } catch (Exception e) { same = false; }
        if (same) {
            Files.writeString(t, text, StandardCharsets.UTF_8);
        } else write(doc, t);
    }

    /** <aapt:attr name="android:drawable"><vector/></aapt:attr> -> a file of its own and a reference (what aapt2 does). */
    static void extractInlineAaptAttrs(Document doc, Element root, Path dstRoot, String dirName, String base) throws Exception {
        List<Element> found = new ArrayList<>();
        // collect does not descend into an aapt:attr, so nested ones are handled by the recursive
        // call on the extracted copy.
        collect(root, found);
        for (Element a : found) {
            Element parent = (Element) a.getParentNode();
            List<Element> kids = children(a);
            // An empty aapt:attr is simply removed.
            if (kids.isEmpty()) { parent.removeChild(a); continue; }
            Element content = kids.get(0);
            // The first child's tag chooses the resource type: animator tags go to animator, a
            // gradient to color, anything else to drawable.
            String type = switch (content.getTagName()) {
                case "objectAnimator", "animator", "set", "propertyValuesHolder" -> "animator";
                case "gradient" -> "color";
                default -> "drawable";
            };
            // Qualifiers of the source folder carry over: a vector inside "layout-land/main.xml"
            // is written to "drawable-land/main__aapt1.xml".
            String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
            String name = base + "__aapt" + (++aaptCounter);
            Document nd = newDocument();
            Element copy = (Element) nd.importNode(content, true);
            nd.appendChild(copy);
            // The copy is written as a file of its own, so the root's xmlns declarations are
            // copied onto it to keep the android: and aapt: prefixes bound.
            copyNamespaceDecls(doc.getDocumentElement(), copy);
            Path nf = dstRoot.resolve(type + qual).resolve(name + ".xml");
            Files.createDirectories(nf.getParent());
            // Nested aapt:attr are extracted before the copy's attributes are filtered and the
            // file is written.
            extractInlineAaptAttrs(nd, copy, dstRoot, type + qual, name);
            fixXmlElement(copy, type + qual);
            write(nd, nf);
            // The parent gets the attribute named by the aapt:attr, e.g.
            // android:drawable="@drawable/main__aapt1".
            parent.setAttribute(a.getAttribute("name"), "@" + type + "/" + name);
            parent.removeChild(a);
        }
    }

    static void collect(Element e, List<Element> found) {
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) found.add(c);
            else collect(c, found);
        }
    }

    static void copyNamespaceDecls(Element from, Element to) {
        NamedNodeMap m = from.getAttributes();
        for (int i = 0; i < m.getLength(); i++) {
            Attr a = (Attr) m.item(i);
            // Declarations the target already has are left as they are.
            if (a.getName().startsWith("xmlns") && !to.hasAttribute(a.getName()))
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
        }
    }

    /** Unknown android: attributes dropped, @macro/ inlined, forward @id/x -> @+id/x (aapt v1 has no forward refs). */
    static void fixXmlElement(Element e, String dirName) {
        NamedNodeMap m = e.getAttributes();
        List<Attr> attrs = new ArrayList<>();
        // The attributes are copied into a list first because the NamedNodeMap is live and
        // removing while indexing it would skip entries.
        for (int i = 0; i < m.getLength(); i++) attrs.add((Attr) m.item(i));
        boolean idsAllowed = !dirName.startsWith("values");
        for (Attr a : attrs) {
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) { e.removeAttributeNode(a); continue; }
            String v = a.getValue();
            // v is updated with each rewrite, so the later checks see the rewritten value.
            if (v.startsWith("@macro/")) a.setValue(v = resolveMacros(v));
            if (v.startsWith("@navigation/")) a.setValue(v = "@xml/" + v.substring("@navigation/".length()));
            if (idsAllowed && v.startsWith("@id/")) a.setValue("@+id/" + v.substring(4));
            if (isUnknownAndroidAttrRef(v)) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) fixXmlElement(c, dirName);
    }

    static void removeUnknownAndroidAttributes(Element e) {
        NamedNodeMap m = e.getAttributes();
        List<Attr> attrs = new ArrayList<>();
        for (int i = 0; i < m.getLength(); i++) attrs.add((Attr) m.item(i));
        for (Attr a : attrs)
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) e.removeAttributeNode(a);
        for (Element c : children(e)) removeUnknownAndroidAttributes(c);
    }

    // ---------------------------------------------------------------- assets

    static Path mergeAssets(List<Aar> aars) throws IOException {
        Path dst = android.resolve("assets");
        deleteTree(dst);
        Files.createDirectories(dst);
        List<Path> srcs = new ArrayList<>();
        for (Aar a : aars) srcs.add(a.root().resolve("assets"));
        // Every run rebuilds the folder from scratch; among libraries the later AAR's file
        // replaces an earlier one at the same path.
        srcs.add(base.resolve(opt.getOrDefault("assets", "src/main/assets"))); // the app's win
        for (Path s : srcs) {
            if (!Files.isDirectory(s)) continue;
            try (Stream<Path> w = Files.walk(s)) {
                for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path t = dst.resolve(s.relativize(p).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dst;
    }

    // ---------------------------------------------------------------- manifest

    /** "type/name" of every resource the app's res/ and the libraries define (to check the manifest's references). */
    static Set<String> knownResources(Path appRes, List<Aar> aars) throws Exception {
        Set<String> s = new HashSet<>();
        for (Aar a : aars) {
            Path r = a.root().resolve("R.txt");
            if (!Files.exists(r)) continue;
            for (String l : Files.readAllLines(r)) {
                // An R.txt line "int string app_name 0x…" gives "string/app_name", and "int[]
                // styleable Foo { … }" gives "styleable/Foo".
                String[] p = l.split(" ");
                if (p.length >= 3) s.add(p[1] + "/" + p[2]);
            }
        }
        if (!Files.isDirectory(appRes)) return s;
        try (Stream<Path> w = Files.walk(appRes)) {
            for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                // The type is the folder name up to its first '-', and the name drops everything
                // from the first dot: "drawable-hdpi/ic.9.png" gives "drawable/ic".
                String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                String fn = f.getFileName().toString();
                if (!type.equals("values")) {
                    s.add(type + "/" + fn.replaceAll("\\..*$", ""));
                    continue;
                }
                try {
                    for (Element e : children(parse(f).getDocumentElement())) {
                        String tag = e.getTagName();
                        String t = switch (tag) {
                            case "item" -> e.getAttribute("type");
                            case "string-array", "integer-array", "array" -> "array";
                            case "declare-styleable" -> "styleable";
                            default -> tag;
                        };
                        // Dots become underscores as in R field names, so the style "Theme.App" is
                        // known as "style/Theme_App"; the manifest check converts its references
                        // the same way.
                        s.add(t + "/" + e.getAttribute("name").replace('.', '_'));
                    }
                } catch (Exception ignored) { }
            }
        }
        return s;
    }

    static Path mergeManifest(List<Aar> aars, Set<String> known) throws Exception {
        Path appManifest = base.resolve(opt.get("manifest"));
        Document doc;
        if (Files.exists(appManifest)) doc = parse(appManifest);
        else {
            log("no " + opt.get("manifest") + " yet: a bare one is used");
            // Keeps the build going when the app has no manifest yet.
            doc = parseString("<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"" + appPackage + "\"><application/></manifest>");
        }
        Element man = doc.getDocumentElement();
        Element app = first(man, "application");
        if (app == null) { app = doc.createElementNS(null, "application"); man.appendChild(app); }

        // what the app removes with tools:node="remove": "tag name"
        Set<String> removed = new HashSet<>();
        // Keys look like "activity com.x.Foo"; they are gathered before merging, so the marked
        // element and any library element with the same tag and name, added below, are removed
        // together.
        for (Element e : descendants(man)) if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"));

        for (Aar a : aars) {
            Path f = a.root().resolve("AndroidManifest.xml");
            if (!Files.exists(f)) continue;
            Element lm = parse(f).getDocumentElement();
            for (Element e : children(lm)) {
                String tag = e.getTagName();
                if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
                    // Permissions are added once by name and placed before <application>.
                    if (findByName(man, tag, e.getAttributeNS(ANDROID_NS, "name")) == null) insertBefore(man, app, (Element) doc.importNode(e, true));
                } else if (tag.equals("application")) {
                    for (Element c : children(e)) {
                        String ct = c.getTagName();
                        // Only components and meta-data are merged from a library's application;
                        // any other child is ignored, and an element whose tag and android:name
                        // the app, or an earlier library, already has is not added again.
                        if (!Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data").contains(ct)) continue;
                        String name = c.getAttributeNS(ANDROID_NS, "name");
                        Element have = findByName(app, ct, name);
                        if (have == null) app.appendChild(doc.importNode(c, true));
                        else if (ct.equals("provider")) {
                            for (Element md : children(c))
                                if (md.getTagName().equals("meta-data") && findByName(have, "meta-data", md.getAttributeNS(ANDROID_NS, "name")) == null)
                                    have.appendChild(doc.importNode(md, true));
                        }
                    }
                }
            }
        }
        for (Element e : descendants(man)) {
            if (removed.contains(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name")) && e.getParentNode() != null) {
                e.getParentNode().removeChild(e);
                continue;
            }
            NamedNodeMap m = e.getAttributes();
            List<Attr> attrs = new ArrayList<>();
            for (int i = 0; i < m.getLength(); i++) attrs.add((Attr) m.item(i));
            for (Attr at : attrs) {
                // tools: attributes, tools:node included, and android: attributes unknown to the
                // framework are stripped from every element.
                if (TOOLS_NS.equals(at.getNamespaceURI())) { e.removeAttributeNode(at); continue; }
                if (ANDROID_NS.equals(at.getNamespaceURI()) && !frameworkAttrs.contains(at.getLocalName())) { e.removeAttributeNode(at); continue; }
                // The placeholder is replaced in every remaining attribute value, e.g.
                // "${applicationId}.provider" becomes the package plus ".provider".
                String v = at.getValue().replace("${applicationId}", appPackage);
                at.setValue(v);
                // Only whole-value references such as "@string/app_name" or "@style/Theme.App" are
                // checked; "@android:…", "?attr/…" and plain text are not matched.
                Matcher rm = Pattern.compile("^@([a-z]+)/([A-Za-z0-9_.]+)$").matcher(v);
                if (rm.matches() && !known.contains(rm.group(1) + "/" + rm.group(2).replace('.', '_'))) {
                    String msg = "manifest: " + e.getTagName() + " " + at.getName() + "=\"" + v + "\": no such resource";
                    // Without lenient the build stops; with it only this attribute is removed.
                    if (!lenient) throw new IllegalStateException(msg + " (build with -Dandroid.res.lenient=true to leave it out)");
                    log("WARNING " + msg + ": left out (lenient)");
                    e.removeAttributeNode(at);
                }
            }
        }
        Path t = android.resolve("AndroidManifest.xml");
        write(doc, t);
        return t;
    }

    static Element findByName(Element parent, String tag, String name) {
        // Only direct children are searched; elements without android:name compare as "", so two
        // nameless elements of the same tag match.
        for (Element c : children(parent)) if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) return c;
        return null;
    }

    static void insertBefore(Element parent, Element ref, Element e) {
        parent.insertBefore(e, ref);
    }

    // ---------------------------------------------------------------- aapt link

    static Path link(Path manifest, Path appRes, Path libRes, List<Aar> aars, Path assets) throws Exception {
        Path apk = android.resolve("resources.ap_");
        Set<Path> dropped = new LinkedHashSet<>();
        // Each pass runs aapt; in lenient mode failing app res is removed and aapt runs again, at
        // most 41 times in all.
        for (int attempt = 1; ; attempt++) {
            // -m with -J writes R.java under gen in package folders, and --output-text-symbols
            // writes R.txt into android/.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", opt.get("framework"),
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", android.toString(),
                "-A", assets.toString()));
            // With several -S folders aapt v1 gives precedence to the first match, so the app res
            // passed first wins over the libraries and earlier libraries over later ones;
            // --auto-add-overlay lets later folders add resources the first ones lack.
            if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
            List<Path> libDirs;
            try (Stream<Path> s = Files.list(libRes)) { libDirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
            for (Path d : libDirs) { cmd.add("-S"); cmd.add(d.toString()); }
            Result r = run(cmd, null, false);
            if (r.code == 0) {
                if (!dropped.isEmpty()) {
                    Files.write(android.resolve("res-dropped.txt"), dropped.stream().map(p -> appRes.relativize(p).toString()).collect(Collectors.toList()));
                    log("WARNING lenient: " + dropped.size() + " app res file(s) or values element(s) left out (aapt errors in " + out.relativize(android.resolve("aapt-errors.txt")) + ", list in res-dropped.txt)");
                }
                log("aapt linked " + libDirs.size() + " library res dirs" + (Files.isDirectory(appRes) ? " + app res" : ""));
                return android.resolve("R.txt");
            }
            // The first failed pass truncates the error file and later ones append, so it holds
            // the output of every failed pass of this run.
            Files.write(android.resolve("aapt-errors.txt"), r.lines, StandardOpenOption.CREATE,
                attempt == 1 ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND);
            Map<Path, Set<Integer>> bad = new LinkedHashMap<>();
            Pattern p = Pattern.compile("^(/[^:]+?\\.(?:xml|png|jpg|webp|9\\.png))(?::(\\d+))?: error");
            for (String l : r.lines) {
                Matcher m = p.matcher(l);
                if (m.find()) {
                    Path f = Paths.get(m.group(1));
                    if (f.startsWith(appRes)) bad.computeIfAbsent(f, k -> new TreeSet<>()).add(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
                }
            }
            if (!lenient || bad.isEmpty() || attempt > 40) {
                r.lines.stream().limit(200).forEach(l -> System.err.println("aapt: " + l));
                throw new IllegalStateException("aapt failed (" + r.lines.size() + " lines in " + android.resolve("aapt-errors.txt")
                    + ")" + (lenient ? "" : "; -Dandroid.res.lenient=true leaves failing app res files out"));
            }
            for (var b : bad.entrySet()) {
                Path f = b.getKey();
                // in a values file only the failing resources go (blanked, so that line numbers stay)
                if (f.getParent().getFileName().toString().startsWith("values") && blankValuesElements(f, b.getValue())) {
                    for (int line : b.getValue()) dropped.add(f.resolveSibling(f.getFileName() + ":" + line));
                } else {
                    // Only the filtered copy under android/res/app is changed; the source res is
                    // not touched.
                    Files.deleteIfExists(f);
                    dropped.add(f);
                }
            }
        }
    }

    /**
     * Blanks the top-level elements of a values file that hold the given lines (each must sit on lines of
     * its own). False when that can't be done (then the whole file goes).
     */
    static boolean blankValuesElements(Path f, Set<Integer> lines) throws Exception {
        if (lines.contains(0)) return false;
        List<String> text = new ArrayList<>(Files.readAllLines(f, StandardCharsets.UTF_8));
        javax.xml.stream.XMLStreamReader x = javax.xml.stream.XMLInputFactory.newInstance()
            .createXMLStreamReader(new StringReader(String.join("\n", text)));
        List<int[]> spans = new ArrayList<>(); // [startLine, endLine] of each top-level element
        int depth = 0, start = 0;
        while (x.hasNext()) {
            int ev = x.next();
            if (ev == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
                depth++;
                // Depth 2 marks the children of <resources>, each recorded with the lines its
                // start and end are reported on.
                if (depth == 2) start = x.getLocation().getLineNumber();
            } else if (ev == javax.xml.stream.XMLStreamConstants.END_ELEMENT) {
                if (depth == 2) spans.add(new int[] { start, x.getLocation().getLineNumber() });
                depth--;
            }
        }
        List<int[]> hit = new ArrayList<>();
        for (int line : lines) {
            int[] span = null;
            // A line outside every top-level element, such as a comment or the root tag, makes the
            // whole file go.
            for (int[] s : spans) if (s[0] <= line && line <= s[1]) span = s;
            if (span == null) return false;
            hit.add(span);
        }
        for (int[] s : hit) {
            // Blanking works on whole lines, so it is refused when another element starts or ends
            // on a line the hit one uses.
            for (int[] o : spans) if (o != s && (o[0] == s[0] || o[1] == s[1] || o[0] == s[1] || o[1] == s[0])) return false;
            String first = text.get(s[0] - 1), last = text.get(s[1] - 1);
            // Also refused when the first line does not begin with '<' or is the root's opening
            // line, or the last line holds the closing root tag; in these cases blanking would
            // take other markup with it.
            if (!first.trim().startsWith("<") || first.trim().startsWith("<resources")) return false;
            if (last.trim().startsWith("</resources") || (last.contains("</resources"))) return false;
        }
        for (int[] s : hit) for (int i = s[0]; i <= s[1]; i++) text.set(i - 1, "");
        Files.write(f, text, StandardCharsets.UTF_8);
        return true;
    }

    // ---------------------------------------------------------------- R classes

    record Sym(String javaType, String type, String name, String value) {}

    static Map<String, Sym> readRTxt(Path f) throws IOException {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(f)) {
            // At most four parts, so an array value such as "{ 0x…, 0x… }" stays whole; shorter
            // lines are skipped, and a repeated type/name keeps the last line.
            String[] p = l.split(" ", 4);
            if (p.length < 3) continue;
            m.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p.length > 3 ? p[3] : ""));
        }
        return m;
    }

    /** An R class per library package: the library's own symbols (its R.txt), values from the linked table. */
    static void writeLibraryRs(List<Aar> aars, Path appRTxt) throws IOException {
        Map<String, Sym> app = readRTxt(appRTxt);
        Map<String, Map<String, Sym>> byPkg = new TreeMap<>();
        for (Aar a : aars) {
            Path r = a.root().resolve("R.txt");
            // Libraries without a package, with the app's own package or without R.txt get no R
            // class here.
            if (a.pkg() == null || a.pkg().isEmpty() || a.pkg().equals(appPackage) || !Files.exists(r)) continue;
            // AARs that share a package share one R class holding the union of their symbols.
            byPkg.computeIfAbsent(a.pkg(), k -> new LinkedHashMap<>()).putAll(readRTxt(r));
        }
        int missing = 0;
        for (var e : byPkg.entrySet()) {
            Map<String, List<String>> classes = new TreeMap<>();
            for (Sym s : e.getValue().values()) {
                // Values come from the app's linked R.txt, so a library's fields agree with the
                // ids in the linked resources.
                Sym linked = app.get(s.type() + "/" + s.name());
                String v;
                if (linked != null) v = linked.value();
                else { v = s.javaType().equals("int[]") ? "{ }" : "0"; missing++; }
                classes.computeIfAbsent(s.type(), k -> new ArrayList<>())
                    .add("    public static final " + s.javaType() + " " + s.name() + " = " + v + ";");
            }
            writeRClass(e.getKey(), classes);
        }
        log("library R classes: " + byPkg.size() + " (" + missing + " symbols absent from the linked table are 0)");
    }

    static void writeRClass(String pkg, Map<String, List<String>> classes) throws IOException {
        // Inner classes are written in type order, since classes is a TreeMap.
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidRes.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (var c : classes.entrySet()) {
            sb.append("  public static final class ").append(c.getKey()).append(" {\n");
            for (String l : c.getValue()) sb.append(l).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    /** The app's former modules (kz.dalbera.common, ...) had R classes of their own: same fields as the app R. */
    static void writeExtraRs() throws IOException {
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String src = Files.readString(appR);
        for (String pkg : splitList(opt.getOrDefault("extra-r-packages", ""))) {
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            // Only the package line is rewritten, so each copy has the app R's fields, and class
            // navigation when it was added.
            Files.writeString(f, src.replaceFirst("(?m)^package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";"));
        }
    }

    // ---------------------------------------------------------------- BuildConfig, Robolectric

    static void writeBuildConfig(Path manifest) throws Exception {
        Element man = parse(manifest).getDocumentElement();
        // Absent attributes read as "", which falls back to 1 and "1.0" below.
        String code = man.getAttributeNS(ANDROID_NS, "versionCode");
        String name = man.getAttributeNS(ANDROID_NS, "versionName");
        String type = opt.getOrDefault("build-type", "release");
        StringBuilder sb = new StringBuilder();
        sb.append("/* Generated by tools/AndroidRes.java from the pom and the manifest. */\n");
        sb.append("package ").append(appPackage).append(";\n\npublic final class BuildConfig {\n");
        // DEBUG is true only for the build type "debug"; without the option the type is "release".
        sb.append("  public static final boolean DEBUG = ").append(type.equals("debug")).append(";\n");
        sb.append("  public static final String APPLICATION_ID = \"").append(appPackage).append("\";\n");
        sb.append("  public static final String BUILD_TYPE = \"").append(type).append("\";\n");
        sb.append("  public static final int VERSION_CODE = ").append(code.isEmpty() ? "1" : code).append(";\n");
        sb.append("  public static final String VERSION_NAME = \"").append(name.isEmpty() ? "1.0" : name).append("\";\n");
        // Fields are separated by ';', each "type NAME value" with the value pasted as Java
        // source: "String HOST \"h\"; boolean BETA true" gives two fields; an entry with fewer
        // than three parts is skipped.
        for (String f : opt.getOrDefault("buildconfig-fields", "").split(";")) {
            String[] p = f.trim().split("\\s+", 3);
            if (p.length < 3) continue;
            sb.append("  public static final ").append(p[0]).append(' ').append(p[1]).append(" = ").append(p[2]).append(";\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(appPackage.replace('.', '/')).resolve("BuildConfig.java");
        Files.writeString(f, sb);
    }

    static void writeTestConfig(Path manifest, Path assets) throws IOException {
        Path f = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // The paths are absolute, built from out, so the file points at this build's outputs
        // whatever the working directory of the tests.
        Files.writeString(f, "android_merged_manifest=" + manifest + "\n"
            + "android_merged_assets=" + assets + "\n"
            + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + appPackage + "\n");
    }

    // ---------------------------------------------------------------- helpers

    static List<String> splitList(String s) {
        List<String> r = new ArrayList<>();
        // Splits on commas and whitespace, so "a, b\n c" gives a, b and c; an empty string gives
        // an empty list.
        for (String x : s.split("[,\\s]+")) if (!x.isBlank()) r.add(x.trim());
        return r;
    }

    static DocumentBuilder builder() throws ParserConfigurationException {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for every comparison against ANDROID_NS, TOOLS_NS and
        // AAPT_NS and for getAttributeNS.
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        return f.newDocumentBuilder();
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilder b = builder();
        b.setErrorHandler(null);
        return b.parse(f.toFile());
    }

    static Document parseString(String s) throws Exception {
        return builder().parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)));
    }

    static Document newDocument() throws Exception { return builder().newDocument(); }

    static void write(Document doc, Path t) throws Exception {
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        Files.createDirectories(t.getParent());
        try (OutputStream o = Files.newOutputStream(t)) { tr.transform(new DOMSource(doc), new StreamResult(o)); }
    }

    static String serialize(Document doc) throws Exception {
        // Its output is only compared with other serialize output, so its format only has to be
        // consistent with itself.
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        tr.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        // Returns a copy, so callers may remove or replace the listed elements while looping.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static List<Element> descendants(Element e) {
        List<Element> r = new ArrayList<>();
        // Pre-order: each element comes before its descendants.
        for (Element c : children(e)) { r.add(c); r.addAll(descendants(c)); }
        return r;
    }

    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    record Result(int code, List<String> lines) {}

    static Result run(List<String> cmd, Path dir, boolean mustPass) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (dir != null) pb.directory(dir.toFile());
        Process p = pb.start();
        // Output is read to the end before waitFor, so the process cannot stall on a full pipe;
        // stderr is merged into it.
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
        int code = p.waitFor();
        // With mustPass false a failing code is returned with the output for the caller to
        // inspect.
        if (mustPass && code != 0) {
            lines.forEach(System.err::println);
            throw new IllegalStateException(String.join(" ", cmd) + " failed: " + code);
        }
        return new Result(code, lines);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse order lists children before their parents, so each folder is empty when
            // deleted.
            for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void log(String s) {
        // Seconds since the class was loaded, with one decimal.
        System.out.printf("[android-res %5.1fs] %s%n", (System.currentTimeMillis() - t0) / 1000.0, s);
    }
}
