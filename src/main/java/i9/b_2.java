package i9;

public interface b_2 {

    void a(Object target);
}
