package v2;

import java.util.Collections;
import java.util.List;

/** Stands for kotlin's EmptyList; d is the empty list. */
public final class s_2 {
    private s_2() {}

    public static final List d = Collections.emptyList();
}
