// Bukkit stand-in.
package org.bukkit;

public enum Material {
    /**
     * Seven materials only, unlike Bukkit's full list.
     */
    IRON_BARS, BIRCH_WOOD, PAPER, DIAMOND_BLOCK, GOLDEN_HOE, NETHER_WART, CHAINMAIL_LEGGINGS;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
