/*
 * Copies a jar entry by entry, and in each .class entry rewrites the Utf8 constants of the
 * constant pool through the MAP pairs, leaving the other class bytes as they were. main streams
 * the jar and sends class entries to rewrite, which walks the constant pool and passes each Utf8
 * string to map.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build tool: rewrites the Android support-library names inside the class files of a jar to their
 * AndroidX names (constant-pool Utf8 entries only), the job Gradle's jetifier does for ARouter.
 * Usage: java Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Each pair is an old prefix, then its new one; map applies the pairs in this order, in both
     * slash form and dotted form.
     */
    static final String[][] MAP = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static String map(String s) {
        for (String[] m : MAP) {
            // Example: "Landroid/support/v4/app/Fragment;" becomes
            // "Landroidx/fragment/app/Fragment;", and "android.support.annotation.Keep" becomes
            // "androidx.annotation.Keep".
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }

    static byte[] rewrite(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version, are copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count - 1, so a count of 10 means nine slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(map(in.readUTF())); break;
                // Long and double constants take two slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        // The rest of the class refers to constants by index, and each entry keeps its slot, so
        // the remaining bytes are copied as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
