/*
 * Builds log messages under a tag taken from a class's simple name. The collection and array
 * overloads format their input and pass it on to i(String). That method has an empty body, as does
 * i(Throwable), so nothing is written anywhere.
 */
package ixteno.bonds.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;

public class CPLog {

    final boolean isSameLogTag;
    private final String tag;

    public CPLog(final Class<?> forClass) {
        isSameLogTag = true;
        tag = forClass.getSimpleName();
    }

    /**
     * Makes one call per element, each formatted as prefix, colon, space, element; an empty
     * collection produces no calls.
     */
    public <T> void i(final String prefix, final Collection<T> c) {
        for (final T t : c) {
            i(prefix + ": "+ t);
        }
    }

    /**
     * Puts the whole array into one message via Arrays.toString, with no space after the colon.
     */
    public void i(final String prefix, final Object[] array) {
        i(prefix + ":"+ Arrays.toString(array));
    }

    private String getMsg(final String prefix, final String msg) {
        return prefix + ": " + msg;
    }

    private String getMsg(final String prefix, final Throwable t) {
        return getMsg(prefix, t.toString());
    }

    private String getStackTrace(final Throwable throwable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        throwable.printStackTrace(ps);
        ps.flush();
        return new String(baos.toByteArray());
    }

    private String getAppTag(final String value) {
        return value;
    }

    public void i(final String msg) {}

    public void i(final Throwable t) {}
}
