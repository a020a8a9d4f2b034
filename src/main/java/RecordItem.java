/**
 * Holds one saved loan (name, date, principal, time, rate and loan type) and converts it to and
 * from a single ';'-separated record string. pack writes the six fields in that order, turns any
 * ';' in the name into ',', and writes the numbers with Double.toString. unpack and the byte-array
 * constructor reverse this: they parse the numbers with Double.parseDouble and take everything
 * after the fifth ';' as the loan type, so only that last field may itself contain ';'. Example:
 * name "Car", date D, 1000, 12, 5.5 and type T pack to "Car;D;1000.0;12.0;5.5;T".
 */
public class RecordItem {
    private String fileName;
    private String fileDate;
    private String loanType;


    double p;
    double t;
    double r;

    private int type;

    public RecordItem(String fileName, String fileDate, double principal, double time, double rate, String loanType) {
        this.fileName = fileName;
        this.fileDate = fileDate;
        this.p = principal;
        this.t = time;
        this.r = rate;
        this.loanType = loanType;

    }

    public RecordItem(byte[] record) {

        String s = new String(record);
        unpack(s);
    }

    // fields are separated by ';' in the order written by pack()
    public void unpack(String buffer) {

        // All five ';' separators must be present. A missing one makes indexOf return -1 and
        // substring throw. fileName and fileDate must not contain ';': pack writes a ';' in
        // fileName as ',', and fileDate has none.
        int start = 0;
        int idx = buffer.indexOf(';');
        fileName = buffer.substring(start, idx);
        start = idx + 1;
        idx = buffer.indexOf(';', start);
        fileDate = buffer.substring(start, idx);

        start = idx + 1;
        idx = buffer.indexOf(';', start);
        p = Double.parseDouble(buffer.substring(start, idx));

        start = idx + 1;
        idx = buffer.indexOf(';', start);
        t = Double.parseDouble(buffer.substring(start, idx));

        start = idx + 1;
        idx = buffer.indexOf(';', start);
        r = Double.parseDouble(buffer.substring(start, idx));

        loanType = buffer.substring(idx + 1, buffer.length());

    }

    public String pack() {
        StringBuffer pack = new StringBuffer();

        pack.append(fileName.replace(';', ','));
        pack.append(';');

        pack.append(fileDate);
        pack.append(';');

        pack.append(Double.toString(p));
        pack.append(';');

        pack.append(Double.toString(t));
        pack.append(';');

        pack.append(Double.toString(r));
        pack.append(';');

        pack.append(loanType);

        return pack.toString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileDate() {
        return fileDate;
    }

    public double getPrincipal() {
        return p;
    }

    public double getRate() {
        return r;
    }

    public double getTime() {
        return t;
    }

    public String getLoanType() {
        return loanType;
    }

}
