/*
 * Copies every file entry of the input jar to the same relative path under the output folder.
 * Class files first pass through ASM's ClassRemapper, whose map method applies NAMES to each
 * internal name.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the Support Library names in one jar's classes to their AndroidX names (the job of Gradle's
 * Jetifier) and writes the classes under an output folder. Usage: java Jetify.java in.jar outDir
 */
public class Jetify {
    /**
     * The pairs are tried in order and the first matching prefix wins, so the ViewPager entry must
     * come before android/support/v4/view/. Otherwise android/support/v4/view/ViewPager would
     * become androidx/core/view/ViewPager.
     */
    static final String[][] NAMES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : NAMES) {
                    // For example, android/support/annotation/NonNull becomes
                    // androidx/annotation/NonNull.
                    if (name.startsWith(pair[0])) return pair[1] + name.substring(pair[0].length());
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                // Reads only the current entry, because the stream reports end of data at each
                // entry boundary.
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flag 0 keeps the frames and stack sizes as read, which is enough because
                    // renaming types changes no instructions.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                Path out = Paths.get(args[1], e.getName());
                // Directory entries are skipped, so the folders are made here.
                Files.createDirectories(out.getParent());
                Files.write(out, bytes);
            }
        }
    }
}
