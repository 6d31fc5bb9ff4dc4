/*
 * Rewrites a jar so that its classes refer to AndroidX names instead of support-library names.
 * main copies each file entry of the input jar (args[0]) to the output jar (args[1]). Class files
 * pass through an ASM ClassRemapper whose Remapper calls map, and their entry paths are renamed
 * the same way. Other entries are copied unchanged. map tries the PREFIXES keys in insertion order
 * and rewrites only the first key that matches.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build tool: rewrites a support-library classes.jar (SwipeRecyclerView 1.1.4) onto AndroidX.
 * usage: java -cp asm.jar:asm-commons.jar build/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * LinkedHashMap keeps insertion order, so map tries the keys in the order they are put below.
     * Keys without a trailing slash still match by plain prefix, so
     * android/support/v7/widget/RecyclerView also catches RecyclerView$ViewHolder, which becomes
     * androidx/recyclerview/widget/RecyclerView$ViewHolder.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat");
        PREFIXES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v4/widget/TextViewCompat", "androidx/core/widget/TextViewCompat");
        PREFIXES.put("android/support/v7/widget/helper/", "androidx/recyclerview/widget/");
        for (String name : new String[]{"RecyclerView", "LinearLayoutManager", "GridLayoutManager", "StaggeredGridLayoutManager"}) {
            PREFIXES.put("android/support/v7/widget/" + name, "androidx/recyclerview/widget/" + name);
        }
    }

    static String map(String name) {
        for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
            if (name.startsWith(e.getKey())) {
                // Keeps the part after the key, so
                // android/support/v7/widget/helper/ItemTouchHelper becomes
                // androidx/recyclerview/widget/ItemTouchHelper.
                return e.getValue() + name.substring(e.getKey().length());
            }
        }
        return name;
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                byte[] data;
                try (InputStream is = in.getInputStream(entry)) {
                    data = is.readAllBytes();
                }
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // With flags 0, frames and max sizes are copied from the input rather than
                    // recomputed, so no referenced class has to be loadable.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    // Strips the six-character .class suffix, maps the path as an internal name
                    // and adds the suffix back, so the entry path stays in step with the renamed
                    // class.
                    name = map(name.substring(0, name.length() - 6)) + ".class";
                }
                // The new entry carries only the name. If two input names map to one name,
                // putNextEntry throws a ZipException.
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
