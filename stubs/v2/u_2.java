package v2;

import java.util.Collections;
import java.util.Set;

/** Stands for kotlin's EmptySet; d is the empty set. */
public final class u_2 {
    private u_2() {}

    public static final Set d = Collections.emptySet();
}
