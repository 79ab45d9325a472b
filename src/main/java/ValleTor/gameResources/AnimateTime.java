/*
 * Timer task that runs the shared Concept's level check on every tick.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimateTime extends TimerTask{
	
	Concept con;
	public AnimateTime(Concept con)
	{
		this.con = con;
	} 
	public void run()
	{
		con.CheckLevel();
	}
	
}
