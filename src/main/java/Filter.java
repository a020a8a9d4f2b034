/*
 * Matches a record when its bytes, decoded with the default charset, contain the search text
 * regardless of case. LoanDB.SearchRecords passes it to enumerateRecords.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

class Filter implements RecordFilter {

    private String search = null;
    private ByteArrayInputStream inputstream = null;
    private DataInputStream datainputstream = null;

    public Filter(String s) {
        search = s.toLowerCase();
    }

    public boolean matches(byte[] candidate) {

        String get = new String(candidate).toLowerCase();
        // Both sides are lowercased, so the search "Loan" matches the record text "my LOAN 1".
        if (get != null && get.indexOf(search) != -1) {
            return true;
        } else {
            return false;
        }
    }

    public void filterClose() {
        try {
            if (inputstream != null) {
                inputstream.close();
            }
            if (datainputstream != null) {
                datainputstream.close();
            }
        } catch (Exception e) {
        }
    }
}
