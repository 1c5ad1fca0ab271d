package ixteno.bonds.util;

public class StringUtils {

    // replaces each match of regex in format with the next of values
    public static String format(String format, String regex, String... values) {
        // The negative limit keeps trailing empty parts, so a match at the very end of format is
        // replaced too. Each match needs a value, or this throws ArrayIndexOutOfBoundsException.
        // Values are inserted literally.
        String[] parts = format.split(regex, -1);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length - 1; i++) {
            sb.append(parts[i]).append(values[i]);
        }
        sb.append(parts[parts.length - 1]);
        return sb.toString();
    }
}
