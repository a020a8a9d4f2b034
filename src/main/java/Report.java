/*
 * Builds a loan repayment schedule and shows it as one label row per installment under a
 * hand-drawn column header. Calculate stores the inputs and calls WritePaymentSchedule, which
 * turns the yearly percentage into a per-period rate, gets a rounded level payment from
 * GetroundedSimpleInterestPayment and fills four parallel string arrays. Calculate then stacks one
 * MLabel per installment from those arrays, and paint draws the Screen frame before adding the
 * header.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Report extends Screen {
	private int[] principal;
	private int[] interest;
	private int[] payment;
	private int[] balance;

	double p;
	double r;
	int t;
	double decI;
	String name;
	String title;
	String terms;
	/**
	 * Level payment; the schedule loop replaces it with the final installment's amount, so after
	 * Calculate it holds the last payment.
	 */
	double decPmt;
	int decTotP;
	int decTotI;
	int decTotPmt;
	String[] strP;
	String[] strI;
	String[] strBal;
	String[] strPmtAmount;
	String[] column = { "No", "Inst", "Prin.", "Intr..", "Balence" };
	MLabel[] lists;

	public Report(String n, String t) {
		super(n, t);
		title = t;
		name = n;
	}

	public void Calculate(double r, double t, double p, String term) {
		this.p = p;
		this.r = r;
		this.t = (int) t;
		terms = term;
		lists = new MLabel[(int) t];
		// Must run before the row loop, which reads the string arrays this call fills.
		WritePaymentSchedule(r, t, p, term);
		int y = 0;
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		int h = f.getHeight();
		for (int i = 0; i < (int) t; i++) {
			// Each row is the small bold font height plus 5 pixels, and y advances by the same
			// step so rows stack without gaps.
			lists[i] = new MLabel(getWidth(), h + 5);
			lists[i].setValue("" + (i + 1), strPmtAmount[i], strP[i], strI[i],
					strBal[i]);
			add(lists[i], 0, y);
			y += h + 5;
		}
	}

	int GetroundedSimpleInterestPayment(double r, double t, double amount) {
		double decP, denom;
		int i;
		// A zero rate charges no interest: the amount is split evenly over the t installments.
		if (r == 0)
			return (int) (amount / t + 0.5);
		// Computes (1+r)^t by repeated multiplication, then the annuity payment
		// r*amount*(1+r)^t/((1+r)^t-1), rounded half up by adding 0.5 before truncating. Example:
		// r=0.01, t=2, amount=1000 gives 1.0201 and 10.201/0.0201 ≈ 507.51, returned as 508.
		decP = 1 + r;
		denom = decP;
		for (i = 1; i < t; i += 1)
			decP = decP * denom;
		decP = (r) * amount * decP / (decP - 1.0);
		return (int) (decP + 0.5);
	}

	public void paint(Graphics g) {
		try {
			super.paint(g);
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setClip(0, 0, getWidth(), getHeight());
		g.setColor(Constants.BORDER_COLOR);
		int x1 = f.stringWidth("BALANC");
		int x2 = f.stringWidth("PRINCI");
		int x3 = f.stringWidth("PAYMEN");
		int x4 = f.stringWidth("SN");
		// Width left after measuring four sample strings is split into five gaps; headers are then
		// placed right to left from 5 pixels inside the right edge, each right-aligned at y 10.
		int div = (getWidth() - (x1 + x2 + x3 + x4)) / 5;
		x1 = getWidth() - 5;

		g.drawString(column[4], x1, 10, Graphics.RIGHT | Graphics.TOP);
		x2 = x1 - (f.stringWidth("BALANC") + div);
		g.drawString(column[3], x2, 10, Graphics.RIGHT | Graphics.TOP);
		x3 = x2 - (f.stringWidth("PRINC") + 2);
		g.drawString(column[2], x3, 10, Graphics.RIGHT | Graphics.TOP);
		x4 = x3 - f.stringWidth("PAYMENT");
		g.drawString(column[1], x4, 10, Graphics.RIGHT | Graphics.TOP);
		g.drawString(column[0], 0, 10, Graphics.LEFT | Graphics.TOP);

	}

	public void keyPressed(int key) {
		super.keyPressed(key);
	}

	void WritePaymentSchedule(double r, double t, double amount,
			final String terms) {
		// at least 100 rows, more if the term has more installments
		strP = new String[Math.max(100, (int) t)];
		strI = new String[Math.max(100, (int) t)];
		strBal = new String[Math.max(100, (int) t)];
		strPmtAmount = new String[Math.max(100, (int) t)];

		// Stays 0 when the term matches none of the strings below, which yields an even,
		// interest-free split.
		double decPeriodicInterest = 0.0;

		if (terms.equals("每日"))
			decPeriodicInterest = 1.0 * r / 100.0 / 365.0;
		else if (terms.equals("每周"))
			decPeriodicInterest = 1.0 * r / 100.0 / 365.0 * 7;
		else if (terms.equals("每双周"))
			decPeriodicInterest = 1.0 * r / 100.0 / 365.0 * 14;
		else if (terms.equals("每半月"))
			decPeriodicInterest = 1.0 * r / 100.0 / 365 * 15;
		else if (terms.equals("每月"))
			decPeriodicInterest = 1.0 * r / 100.0 / 12.0;
		else if (terms.equals("每半年"))
			decPeriodicInterest = 1.0 * r / 100.0 / 12.0 * 6;
		else if (terms.equals("每年"))
			decPeriodicInterest = 1.0 * r / 100.0;

		double decBal = amount;

		decPmt = GetroundedSimpleInterestPayment(decPeriodicInterest, t, amount);

		for (int i = 0; i < t; ++i) {
			decI = (int) (1.0 * (decBal * decPeriodicInterest) + 0.5);
			// The last installment pays the whole remaining balance plus its interest, absorbing
			// rounding so the balance ends at zero. Example: 1000 at 0.01 over 2 with payment 508:
			// row 1 interest 10, balance 502; row 2 interest 5, payment 507, balance 0.
			if (i == t -1.0){
				decPmt = decBal + decI;
				strPmtAmount[i]=Integer.toString((int)decPmt);
				
			}else
				strPmtAmount[i]=Integer.toString((int)decPmt); 
			decBal -= decPmt - decI;
			
			strI[i] = Integer.toString((int) decI);
			strP[i] = Integer.toString((int) (decPmt - decI));
			strBal[i] = Integer.toString((int) decBal);
		}
	}

}
