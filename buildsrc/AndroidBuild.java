// Build step of the Maven build (exec-maven-plugin, phase generate-sources), run with the JDK's single-file launcher.
// It stands in for the Android Gradle plugin's resource work: unpacks the AAR dependencies onto the class paths,
// compiles src/main/res with Debian's aapt into target/resources.ap_ for Robolectric, keeping the ids of the
// committed com.welribex.tbxq.R, and writes the R classes of com.welribex.commonlibrary, tuichat and the libraries.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Framework resource package passed to aapt with -I, so app and library resources can refer to
     * android: resources without those being compiled into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.welribex.tbxq";
    // Packages whose R class the app uses but nothing generates otherwise; they get every symbol.
    static final String[] FULL_R = {"com.welribex.commonlibrary", "com.tencent.qcloud.tuikit.tuichat"};

    /**
     * Set once at the start of main, from the first argument and its target subfolder; every other
     * method resolves its paths against them, so none may run before main assigns them.
     */
    static Path base, target;

    /**
     * One unpacked main AAR: name is the file name without .aar, pkg is the manifest package or
     * null, res is the extracted res folder or null when the archive has no res/ entries, and
     * symbols are the "type name" keys from its R.txt.
     */
    record Lib(String name, String pkg, Path res, List<String> symbols) {}

    /**
     * The steps run in a fixed order: AARs are unpacked first because prepareAppRes needs each
     * library's res folder, aapt then compiles against the pinned app resources, and only after
     * aapt succeeds are the compiled files swapped back and R.txt turned into R classes.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> mainAars = readClassPath("aar-main.txt");
        List<Path> testAars = readClassPath("aar-test.txt");
        // An AAR on both lists is unpacked only once, into the main classes.
        testAars.removeAll(mainAars);
        List<Lib> libs = new ArrayList<>();
        for (Path aar : mainAars) libs.add(unpack(aar, target.resolve("classes")));
        // Test-only AARs contribute classes alone; their Lib results are dropped, so their
        // resources are neither compiled nor given an R class.
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));
        Path appRes = prepareAppRes(libs);
        Path gen = target.resolve("aapt-gen");
        // gen is emptied before each run so it holds only what this aapt call writes, including
        // the R.txt read at the end.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The -S folders are searched left to right with the app's copy first, so an app resource
        // wins over a library one of the same name; --auto-add-overlay lets later folders add
        // resources the first one lacks, and --output-text-symbols writes the R.txt that
        // writeRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-m",
                "-J", gen.toString(), "--output-text-symbols", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", appRes.toString()));
        for (Lib lib : libs) {
            if (lib.res != null) { cmd.add("-S"); cmd.add(lib.res.toString()); }
        }
        Path assets = base.resolve("src/main/assets");
        // Assets are passed only when the folder exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO shows aapt's own messages in the build output; any non-zero exit stops the
        // build before the swap and before the R classes are written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        swapApk(target.resolve("resources.ap_"));
        writeRClasses(gen.resolve("R.txt"), libs);
    }

    /**
     * Reads one list joined by the platform path separator; a missing file gives an empty list and
     * blank entries are skipped, so on Unix "a.aar:b.aar:" gives two paths. The list is mutable
     * because main removes entries from it.
     */
    static List<Path> readClassPath(String file) throws IOException {
        Path f = target.resolve(file);
        if (!Files.exists(f)) return new ArrayList<>();
        String s = Files.readString(f).trim();
        List<Path> out = new ArrayList<>();
        for (String e : s.split(File.pathSeparator)) if (!e.isEmpty()) out.add(Paths.get(e));
        return out;
    }

    // ---------------------------------------------------------------- AARs

    static Lib unpack(Path aar, Path classesDir) throws IOException {
        // The extraction folder is named after the file, so foo-1.0.aar unpacks to
        // target/aar/foo-1.0, and it is wiped first so no file from an earlier run remains.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        deleteTree(dir);
        Files.createDirectories(classesDir);
        String pkg = null;
        List<String> symbols = new ArrayList<>();
        boolean hasRes = false;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Each entry is read whole into memory, since nested jars are then read again from
                // the byte array.
                byte[] data = zin.readAllBytes();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(data, classesDir);
                } else if (n.startsWith("res/")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    // Only XML under res/ is patched; images and other files are written byte for
                    // byte, and any single res/ entry is enough for the library to get a res
                    // folder.
                    Files.write(out, n.endsWith(".xml") ? patchLibraryXml(data) : data);
                    hasRes = true;
                } else if (n.equals("R.txt")) {
                    // A line such as "int drawable icon 0x7f080001" yields "drawable icon", and a
                    // styleable line "int[] styleable Foo { ... }" yields "styleable Foo"; lines
                    // with fewer than three words are skipped.
                    for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
                        String[] t = line.trim().split(" ");
                        if (t.length >= 3) symbols.add(t[1] + " " + t[2]);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest is taken; without one pkg stays
                    // null and the library later gets no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return new Lib(name, pkg, hasRes ? dir.resolve("res") : null, symbols);
    }

    static void extractJar(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests and module descriptors, including ones under versioned paths, are
                // skipped so the merged folder holds only the jars' classes and plain resources.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path out = dest.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, zin.readAllBytes());
            }
        }
    }

    // Library resources written for aapt2 that aapt1 (API 29 framework) rejects.
    static byte[] patchLibraryXml(byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        String o = s;
        // Example: an id element carrying only name="foo" becomes an item element with type="id"
        // and name="foo".
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The framework aapt links against has no android:lStar, so its declaration becomes a
        // local float attribute named android_lStar and every android:lStar="..." use is deleted.
        s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // A redeclared android: attribute loses its format in either attribute order, e.g. attr
        // format="color" name="android:textColor" becomes attr name="android:textColor".
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replace("=\"@id/", "=\"@+id/"); // aapt1 wants an id declared before a reference to it
        // When nothing matched, the original bytes are returned, so unchanged files are written
        // exactly as read.
        return s.equals(o) ? data : s.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- app resources and the committed ids

    static Path prepareAppRes(List<Lib> libs) throws IOException {
        // The app's res is copied to target/app-res so the generated public and id files can be
        // added without touching src/main/res.
        Path src = base.resolve("src/main/res");
        Path out = target.resolve("app-res");
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        if (Files.isDirectory(src)) copyTree(src, out);
        // Maps each nested R class name, used as the resource type, to its field names and
        // committed numeric ids.
        Map<String, Map<String, Integer>> committed = readCommittedR(
                base.resolve("src/main/java/com/welribex/tbxq/R.java"));
        Set<String> defined = new HashSet<>();
        Map<String, String> styleNames = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(out);
        for (Lib lib : libs) if (lib.res != null) resDirs.add(lib.res);
        // defined gets a "type/name" key for every resource found in the app or any library res
        // folder; it limits which committed ids are pinned.
        for (Path dir : resDirs) collectDefined(dir, defined, styleNames);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var type : committed.entrySet()) {
            for (var e : type.getValue().entrySet()) {
                String t = type.getKey();
                // R field names have dots replaced by underscores, so styles are looked up by
                // field name, e.g. field Theme_App maps back to style Theme.App; a field with no
                // matching style gives null and is skipped.
                String name = t.equals("style") ? styleNames.get(e.getKey()) : e.getKey();
                int id = e.getValue();
                // Ids are always declared and pinned, since their line in zz_ids.xml defines them;
                // every other type is pinned only when some res folder defines it.
                if (t.equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
                else if (name == null || !defined.contains(t + "/" + name)) continue;
                // Example: attr 0x7f020005 is pinned as 0x7f010005 and anim 0x7f010003 as
                // 0x7f020003; swapApk and writeRClasses undo this.
                if (t.equals("anim") || t.equals("attr")) id = swapId(id); // aapt1 needs attr at type 1: anim and attr are pinned swapped, swapped back after
                pub.append("    <public type=\"").append(t).append("\" name=\"").append(name)
                        .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            }
        }
        // Both files go into the copy's values folder so aapt compiles them with the app's other
        // values.
        Files.writeString(out.resolve("values/zz_public.xml"), pub.append("</resources>\n"));
        Files.writeString(out.resolve("values/zz_ids.xml"), ids.append("</resources>\n"));
        return out;
    }

    /**
     * Scans R.java line by line: a nested class line sets the current type, and each int field
     * after it is stored from its decimal value, e.g. icon = 2131165184 is 0x7f070000. int[]
     * fields do not match and fields before any class are ignored; the TreeMaps keep types and
     * names sorted.
     */
    static Map<String, Map<String, Integer>> readCommittedR(Path rJava) throws IOException {
        Map<String, Map<String, Integer>> out = new TreeMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+) = (-?\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher m = cls.matcher(line);
            if (m.find()) { type = m.group(1); continue; }
            m = field.matcher(line);
            if (m.find() && type != null) {
                out.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), Integer.parseInt(m.group(2)));
            }
        }
        return out;
    }

    static void collectDefined(Path resDir, Set<String> defined, Map<String, String> styleNames) throws IOException {
        // Matches the opening tag of any element with a name attribute, capturing the tag, the
        // name and the rest of the tag.
        Pattern valuesEntry = Pattern.compile("<(\\w[\\w-]*)\\s+(?:[^>]*?\\s)?name=\"([^\"]+)\"([^>]*)>");
        try (Stream<Path> files = Files.walk(resDir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String folder = f.getParent().getFileName().toString();
                // The type is the folder name before its first dash, e.g. drawable-hdpi gives
                // drawable and values-zh gives values.
                String type = folder.split("-")[0];
                if (!type.equals("values")) {
                    String n = f.getFileName().toString();
                    // A file resource is named by the file name up to its first dot, e.g. bg.9.png
                    // in drawable gives drawable/bg.
                    defined.add(type + "/" + n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
                    continue;
                }
                Matcher m = valuesEntry.matcher(Files.readString(f));
                while (m.find()) {
                    String tag = m.group(1), name = m.group(2);
                    String t = switch (tag) {
                        case "item" -> {
                            // An item counts only with a type attribute, e.g. type="id" name="x"
                            // gives id/x; style items have none and are skipped.
                            Matcher tm = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(0));
                            yield tm.find() ? tm.group(1) : null;
                        }
                        // All three array tags share the type array.
                        case "string-array", "integer-array", "array" -> "array";
                        default -> tag;
                    };
                    if (t == null) continue;
                    defined.add(t + "/" + name);
                    // Styles are also recorded under their R field spelling for prepareAppRes.
                    if (t.equals("style")) styleNames.put(name.replace('.', '_'), name);
                }
            }
        }
    }

    // ---------------------------------------------------------------- type 1 <-> 2 swap in the compiled resources

    static int swapId(int id) {
        // Only ids of package 0x7f with type 1 or 2 change, keeping the entry index: 0x7f010004
        // becomes 0x7f020004 and back; every other id, such as a framework id in package 0x01, is
        // returned unchanged.
        int pt = id & 0xffff0000;
        if (pt == 0x7f010000) return (id & 0xffff) | 0x7f020000;
        if (pt == 0x7f020000) return (id & 0xffff) | 0x7f010000;
        return id;
    }

    static void swapApk(Path apk) throws IOException {
        // The archive is rewritten into a temporary file and moved over the original only after
        // every entry has been written.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile zf = new ZipFile(apk.toFile());
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data = zf.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) swapArsc(data);
                else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) swapXml(data);
                ZipEntry ne = new ZipEntry(e.getName());
                // STORED entries need size and CRC set before they are written; all other entries
                // are compressed again by the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setCrc(crc.getValue());
                }
                zout.putNextEntry(ne);
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapRef(ByteBuffer b, int pos) {
        b.putInt(pos, swapId(b.getInt(pos)));
    }

    // Res_value: size(2) res0(1) dataType(1) data(4)
    static void swapValue(ByteBuffer b, int pos) {
        // Only data types 1, 2, 7 and 8 hold a resource id (references and attribute references,
        // plain or dynamic); colors, strings, dimensions and the rest keep their bits.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) swapRef(b, pos + 4);
    }

    static void swapArsc(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Walks the top-level chunks after the table header, whose size sits at offset 2, stepping
        // by each chunk's size at offset 4; only the package chunk 0x0200 with id 0x7f is patched.
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type string pool offset follows the 8-byte chunk header, the 4-byte id and the
        // 256-byte name; exchanging the pool's first two string offsets keeps the type names
        // matched to the swapped type ids.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int o0 = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 4));
        b.putInt(offsets + 4, o0);
        int pos = pkg + headerSize;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks carry the type id at offset 8; 3 - id
            // turns 1 into 2 and 2 into 1.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1 || id == 2) b.put(pos + 8, (byte) (3 - id));
            }
            if (type == 0x0201) {
                // The entry count sits at offset 12 and the entries start at the offset stored at
                // 16; the offset array follows the chunk header, and -1 marks an absent entry.
                int count = b.getInt(pos + 12), entriesStart = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + hs + 4 * i);
                    if (off == -1) continue;
                    int e = entriesStart + off;
                    // Libraries whose manifest declares this package get no generated R class,
                    // because the committed R.java of the app already serves that package.
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag 1 marks a map entry: its parent reference is at offset 8 and its count
                    // at 12, then each 12-byte map holds a name id and a Res_value; a plain entry
                    // has one Res_value right after its header.
                    if ((flags & 1) != 0) {
                        swapRef(b, e + 8);
                        int n = b.getInt(e + 12);
                        int m = e + esize;
                        for (int j = 0; j < n; j++, m += 12) {
                            swapRef(b, m);
                            swapValue(b, m + 4);
                        }
                    } else {
                        swapValue(b, e + esize);
                    }
                }
            }
            pos += cs;
        }
    }

    static void swapXml(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Walks chunks after the XML header while a full 8-byte chunk header fits: 0x0180 is the
        // resource map of attribute ids, 0x0102 a start element whose attribute start, size and
        // count sit at offsets 8, 10 and 12 of its extension, each attribute ending in a Res_value
        // at offset 12, and 0x0104 a CDATA node whose Res_value follows a 4-byte string index.
        int pos = b.getShort(2) & 0xffff;
        while (pos + 8 <= data.length) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int i = pos + hs; i < pos + size; i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + hs;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + hs + 4);
            }
            pos += size;
        }
    }

    // ---------------------------------------------------------------- R classes

    static void writeRClasses(Path rTxt, List<Lib> libs) throws IOException {
        // Turns every line of aapt's R.txt into a Java declaration keyed by "type name", undoing
        // the type 1 and 2 swap, then writes one R class per package: FULL_R packages get every
        // declaration, each library only the symbols its own R.txt listed.
        Map<String, String> values = new LinkedHashMap<>(); // "type name" -> "int ... = value" declaration
        for (String line : Files.readAllLines(rTxt)) {
            // Splitting into at most four parts keeps a styleable array's braces and commas
            // together in t[3], e.g. "int[] styleable Foo { 0x7f010002, 0x7f010003 }".
            String[] t = line.trim().split(" ", 4);
            if (t.length < 4) continue;
            String value = t[3];
            if (t[0].equals("int[]")) {
                // Each element is swapped back and printed in hex, so { 0x7f010002 } becomes {
                // 0x7f020002 }; a scalar line "int attr color 0x7f010001" becomes "public static
                // final int color = 0x7f020001;".
                value = Arrays.stream(value.replaceAll("[{}\\s]", "").split(",")).filter(s -> !s.isEmpty())
                        .map(s -> "0x" + Integer.toHexString(swapId(Integer.decode(s)))).collect(Collectors.joining(", ", "{ ", " }"));
            } else {
                value = "0x" + Integer.toHexString(swapId(Integer.decode(value)));
            }
            values.put(t[1] + " " + t[2], "public static final " + t[0] + " " + t[2] + " = " + value + ";");
        }
        // The output folder is wiped so R classes of packages no longer present disappear.
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        Map<String, Set<String>> packages = new TreeMap<>();
        // FULL_R packages take the whole key set of values.
        for (String p : FULL_R) packages.put(p, values.keySet());
        for (Lib lib : libs) {
            // A library is skipped without a manifest package, without R.txt symbols, or when it
            // declares the app package; libraries sharing a package merge their symbols.
            if (lib.pkg == null || lib.symbols.isEmpty() || lib.pkg.equals(APP_PACKAGE)) continue;
            packages.computeIfAbsent(lib.pkg, k -> new LinkedHashSet<>()).addAll(lib.symbols);
        }
        for (var e : packages.entrySet()) {
            Map<String, List<String>> byType = new TreeMap<>();
            for (String key : e.getValue()) {
                String decl = values.get(key);
                // Symbols a library lists that aapt did not produce are dropped; declarations are
                // grouped by the key's first word, and the TreeMap puts the nested classes in
                // alphabetical order.
                if (decl != null) byType.computeIfAbsent(key.split(" ")[0], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue()) sb.append("        ").append(d).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
    }

    // ---------------------------------------------------------------- files

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk lists a folder before its contents, so each target folder exists before its
        // files are copied.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op; reverse order deletes children before their folder.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
