package L2;

/** Stands for kotlin.reflect.KProperty. */
public interface d_2 extends kotlin.reflect.KProperty {
}
