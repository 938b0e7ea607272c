package adapters;

import com.quanedor.domain.data.entity.enums.FriendStatus;

import java.util.Map;

import ra.l_2;

import sa.j_2;

/**
 * Function that resolves a string key to a FriendStatus using the bound map.
 */
public final class FriendStatusLookup extends j_2 implements l_2 {
    public FriendStatusLookup(Object obj) {
        super(1, obj, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    @Override // ra.l_2
    public Object c(Object obj) {
        String str = (String) obj;
        w.e_2.j(str, "p0");
        // An unknown key gives null, not an exception.
        return (FriendStatus) ((Map) this.b).get(str);
    }
}
