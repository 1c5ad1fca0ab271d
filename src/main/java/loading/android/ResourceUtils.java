package loading.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResourceUtils {

    /**
     * @param fileName name of file in the app's Android assets
     * @return contents of the file as a String, read synchronously
     * @throws IllegalArgumentException when the asset can't be read
     */
    public static String loadStringAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read asset " + fileName, e);
        }
    }
}
