package adapters;

import com.quanedor.domain.data.entity.enums.Sex;

import java.util.Map;

import ra.l_2;

import sa.j_2;

/**
 * Function that resolves a string key to a Sex by looking it up in the map held as the bound
 * receiver.
 */
public final class SexLookup extends j_2 implements l_2 {
    public SexLookup(Object obj) {
        super(1, obj, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    @Override // ra.l_2
    public Object c(Object obj) {
        String str = (String) obj;
        w.e_2.j(str, "p0");
        // A key missing from the map returns null.
        return (Sex) ((Map) this.b).get(str);
    }
}
