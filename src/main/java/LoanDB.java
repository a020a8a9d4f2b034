import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

        /**
         * Wraps one record store. Records are strings stored as String.getBytes() in the default
         * encoding.
         */
        public class LoanDB {
    
    /** Reference to the RecordStore */
    RecordStore recordStore = null;
    /** Creates a new instance of LoanDB */
    public LoanDB(String dbName) {
    try {
            // On failure the error is only printed, and recordStore stays null.
            recordStore = open(dbName);
            
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Open a record store of a given name.
     *
     * @param name Name of record store to open.
     * @return Reference to opened record store.
     * @throws RecordStoreException
     */
    public RecordStore open(String name) throws RecordStoreException {
        // Passing true creates the store if it does not exist yet.
        return RecordStore.openRecordStore(name, true);
    }
    
    /**
     * Close the record store and delete it if it contains no records.
     *
     * @throws RecordStoreNotOpenException
     * @throws RecordStoreException
     */
    public void close() throws RecordStoreNotOpenException, RecordStoreException {
    
        // An empty store is removed on close, and the next open recreates it empty.
        if (recordStore.getNumRecords() == 0) {
            // The name is read first because getName needs an open store.
            String name = recordStore.getName();
            // The store is closed before deletion because deleteRecordStore refuses a store that
            // is still open.
            recordStore.closeRecordStore();
            RecordStore.deleteRecordStore(name);
        } else {
            recordStore.closeRecordStore();
        }
    }
    
    /**
     * Get record indicated by record ID number.
     *
     * @param recordNumber
     * @return Reference to record item.
     */
    public RecordItem getRecord(int recordNumber) {
    
        try {
            // Returns null when the ID is unknown or the read fails, so callers must check.
            byte[] raw = recordStore.getRecord(recordNumber);
            return new RecordItem(raw);
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public synchronized void setRecord(int recordNumber, String item) {
        synchronized (this) {
            byte[] raw = item.getBytes();
            try {
                // Errors, including an unknown ID, are printed and otherwise ignored.
                recordStore.setRecord(recordNumber, raw, 0, raw.length);
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
    }
    
    public synchronized int addRecord(String item) {
        synchronized (this) {
            byte[] raw = item.getBytes();
            try {
                // Returns the new record ID, or -1 if the add fails.
                return recordStore.addRecord(raw, 0, raw.length);
            } catch (RecordStoreException e) {
                e.printStackTrace();
                return -1;
            }
        }
    }
    
    public synchronized void deleteRecord(int index) {
        synchronized (this) {
            try {
                // Errors, including an unknown ID, are printed and otherwise ignored.
                recordStore.deleteRecord(index);
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Enumerate all records in record store.
     *
     * @return Enumeration including all records in record store.
     * @throws RecordStoreNotOpenException
     */
    public synchronized RecordEnumeration enumerateAllRecords() throws RecordStoreNotOpenException {
        // No filter and no comparator, so order is up to the implementation. Passing false means
        // the enumeration does not follow later changes.
        return recordStore.enumerateRecords(null, null, false);
    }
    
    /**
     * Enumerate all records in record store containing pattern (case-insensitive)
     *
     * @return Enumeration including the matching records, or null on failure.
     * @throws RecordStoreNotOpenException
     */
      public synchronized RecordEnumeration SearchRecords(String pattern) throws RecordStoreNotOpenException {
      
        // Any exception, such as a null pattern failing in Filter, is swallowed, and null is
        // returned.
        RecordEnumeration ren = null;
        try {
            
               Filter filter = new Filter(pattern);           
                   ren = recordStore.enumerateRecords(filter, null, false);
            }catch (Exception e) {}
        return ren;
    }
}
