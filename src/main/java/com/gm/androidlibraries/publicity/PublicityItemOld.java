package com.gm.androidlibraries.publicity;

public class PublicityItemOld {
	/**
	 * Atributos de clase.
	 */
	private String name;
	private int timeRefresh;
	private boolean isShow;
	private int numberFailed;
	private int maxNumberFailed;
	private Long timeSleepIfFailed;
	private Long timeInitTimerSleep;
	
	
	
	public PublicityItemOld(String name, int timeRefresh, int maxNumberFailed, int timeSleepIfFailed) {
		super();
		this.name = name;
		this.timeRefresh = timeRefresh;
		this.isShow = true;
		this.numberFailed = 0;
		this.maxNumberFailed = maxNumberFailed;
		// Seconds to milliseconds; the cast binds before the multiply, so it runs in long
		// arithmetic, e.g. 30 gives 30000.
		this.timeSleepIfFailed = (long) timeSleepIfFailed*1000;
	}

	private void resetValuesPublicity() {
		this.isShow = true;
		this.numberFailed = 0;
	}

	public String getName() {
		return name;
	}

	public int getNumberFailed() {
		return numberFailed;
	}

	public int getTimeRefresh() {
		return timeRefresh;
	}
	
	/**
	 * Inckremetna el contador de fallos y si el numero de fallos es igual 
	 * o superior al numero maximo de fallos permitidos, se deja de mostrar 
	 * y se guarda el instante de inicio de la espera.
	 */
	public synchronized void incrementNumberFailed(){
		numberFailed++;
		// With maxNumberFailed 3 the third call hides the item; a value of 0 or less hides it on
		// the first call.
		if (numberFailed>=maxNumberFailed){
			isShow = false;
			timeInitTimerSleep = System.currentTimeMillis();
			System.out.println("*******************Numero de fallos alcanzado, Nombre: "+name);
		}
	}

	/**
	 * Si esta en true retorna true.
	 * 
	 * Si esta en false y el tiempo de espera tras los fallos no se ha 
	 * cumplido devuelve false; si se ha cumplido, reinicia los valores 
	 * y devuelve true.
	 * 
	 * @return
	 * el valor del valor del atributo show que indica si debe ser mostrado
	 * o no.
	 * 
	 * @see PublicityItemOld
	 */
	protected boolean isShow() {
		if (isShow)
			return true;
		else{
			Long currentTime = System.currentTimeMillis();
			// timeInitTimerSleep is set only in incrementNumberFailed, so setShow(false) must not
			// come before the first hiding there, or unboxing null here throws.
			if ((currentTime-timeInitTimerSleep)<timeSleepIfFailed)
				return false;
			else{
				// Reset clears the count, so the item gets a full maxNumberFailed failures again.
				resetValuesPublicity();
				return true;
			}
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setNumberFailed(int numberFailed) {
		this.numberFailed = numberFailed;
	}

	protected void setShow(boolean show) {
		this.isShow = show;
	}

	public void setTimeRefresh(int timeRefresh) {
		this.timeRefresh = timeRefresh;
	}
}
