package com.minerix.yo;

import java.util.ArrayList;
import java.util.List;

/** Saved statuses: the ids of the statuses that were deleted after they were seen. */
public class SS {
    /**
     * Static and in memory only, so it is empty after each restart.
     */
    public static List<String> c = new ArrayList<>();
}
