package h0;

import androidx.core.util.Consumer;

import fonts.FontLoader;

/**
 * One waiting caller of an asynchronous font load: the result goes to its callback through
 * {@link c_2}.
 */
public final class g_2 implements Consumer<FontLoader.FontResult> {
    public final c_2 a;

    public g_2(c_2 replyHandler) {
        this.a = replyHandler;
    }

    @Override
    public void accept(FontLoader.FontResult result) {
        a.a(result);
    }
}
