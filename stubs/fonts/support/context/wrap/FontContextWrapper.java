// Stand-in for the font library's context wrapper, which no registry serves: wrap hands back a
// plain wrapper of the given context; the screens set their fonts themselves.
package fonts.support.context.wrap;

import android.content.Context;
import android.content.ContextWrapper;

public final class FontContextWrapper {

    private FontContextWrapper() {
    }

    public static ContextWrapper wrap(Context context) {
        return new ContextWrapper(context);
    }
}
