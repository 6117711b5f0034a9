package unnamed;

public final class Utf8Checks {
    /**
     * Judges a three- or four-byte character whose lead byte at index - 1 is cut short by limit:
     * -1 when a byte already there cannot continue it, else the lead byte, a non-zero state.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        // Leads F5..FF begin no character.
        if (lead > -12) {
            return -1;
        }
        if (index < limit) {
            int next = bytes[index];
            if (next > -65 || (lead == -32 && next < -96) || (lead == -19 && next >= -96)
                    || (lead >= -16 && ((lead << 28) + (next + 112)) >> 30 != 0)) {
                return -1;
            }
            if (index + 1 < limit && bytes[index + 1] > -65) {
                return -1;
            }
        }
        return lead;
    }
}
