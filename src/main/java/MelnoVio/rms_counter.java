package MelnoVio;

import javax.microedition.rms.RecordStore;

// keeps one string a key, in a record store of that name, from one run to the next
public class rms_counter {

    /**
     * Gives the empty string when nothing was stored or the store failed.
     */
    public static String Get(String key) {
        String value = "";
        RecordStore rs = null;
        try {
            // The true flag creates the store, so reading a key that was never set leaves an empty
            // store behind.
            rs = RecordStore.openRecordStore(key, true);
            if (rs.getNumRecords() > 0) {
                // Uses the default encoding, as getBytes in Set does.
                value = new String(rs.getRecord(1));
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
                // no store was opened, or it could not be closed
            }
        }
        return value;
    }

    public static void Set(String key, String value) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // Only record 1 is used: the first Set adds it and later ones overwrite it.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
                // no store was opened, or it could not be closed
            }
        }
    }
}
