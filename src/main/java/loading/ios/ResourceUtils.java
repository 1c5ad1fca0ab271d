package loading.ios;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import java.io.IOException;

public class ResourceUtils {

    /**
     * @param fileName name of file in app assets
     * @return contents of file loaded from app assets as String (or null if it can't be read), loading will be sync
     */
    public static String loadStringFromAssets(String fileName) {
        try {
            // Only read failures become null; Guava's getResource throws IllegalArgumentException
            // when the resource is missing, and that is not caught here.
            return Resources.toString(Resources.getResource(fileName), Charsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
