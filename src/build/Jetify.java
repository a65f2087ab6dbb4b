/*
 * Runs the Jetifier processor once over every entry of the input directory, each paired with a
 * same-named output file in the target directory.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites the support-library references of the AARs in args[0] to AndroidX, into args[1]. */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // listFiles returns null when args[0] is not a directory, so the loop needs an existing
        // input directory.
        for (File f : new File(args[0]).listFiles()) files.add(new FileMapping(f, new File(args[1], f.getName())));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
            .transform2(files, true, false);
    }
}
