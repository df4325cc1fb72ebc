/*
 * Spear trap drawn as two 128 by 48 quads at depths z+32 and z+16, whose image number cycles
 * through 143 to 147.
 */
package drowning.zebra.world;

public class Lanza
{
	public Square lanza1;
	public Square lanza2;
	int[] lanza_sec1;
	int lanza_frames;
	int lanza_dib;
	int step;
	int anim1;
	
	public Lanza(float x,float y,float z)
	{
    	//Animation
    	int anim_secuence1[]={0,1,1,2,2,3,3,4,4,4,3,3,2,2,1,1};
    	
    	lanza_sec1=anim_secuence1;
    	lanza_frames=16;
    	lanza_dib=143;
    	step=0;
    	
    	lanza1=new Square(x,y,z+32,x+128,y,z+32,x,y+48,z+32,x+128,y+48,z+32);
    	lanza2=new Square(x,y,z+16,x+128,y,z+16,x,y+48,z+16,x+128,y+48,z+16);
    	
    	anim1=0;
    	step=0;
	}
	
	public void refresh()
	{
		step++;
		// After 60 idle calls the frame advances once per call until it reaches 16, then the frame
		// and the pause both reset.
		if(step>60)
		{
			anim1++;
			if (anim1 >= lanza_frames)
			{
				anim1 = 0;
				step=0;
			}
		}
	}
	
	public int dibujoActual()
	{
		return lanza_dib+lanza_sec1[anim1];
	}
}
