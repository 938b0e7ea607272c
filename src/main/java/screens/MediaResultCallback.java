package screens;

import media.MediaForm;

import ra.l_2;

import sa.j_2;

/**
 * Function bound to a MediaForm that passes a non-null string result to onMediaResult.
 */
public final class MediaResultCallback extends j_2 implements l_2 {
    public MediaResultCallback(Object obj) {
        super(1, obj, MediaForm.class, "onMediaResult", "onMediaResult(Ljava/lang/String;)V", 0);
    }

    @Override // ra.l_2
    public Object c(Object obj) {
        String str = (String) obj;
        // A null result fails this check before the form is called.
        w.e_2.j(str, "p0");
        ((MediaForm) this.b).onMediaResult(str);
        return ia.j_2.a;
    }
}
