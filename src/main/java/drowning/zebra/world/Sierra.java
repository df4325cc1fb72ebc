/*
 * Builds a saw hazard from three identical quads stacked in depth at z+16, z+32 and z+48, each
 * spanning x+16 to x+112 and 48 units high, and cycles a frame counter per quad. refresh advances
 * the counters, and dibujoActual turns a quad's counter into a drawing index.
 */
package drowning.zebra.world;

public class Sierra {
	int[] sierra_sec1= {0,1,2};
	int[] sierra_sec2= {2,1,0};
	int sierra_frames= 3;
	int sierra_dib= 140;
	public Square sierra1;
	public Square sierra2;
	public Square sierra3;
	int anim1, anim2, anim3;
	public Sierra(float x, float y, float z)
	{
		sierra1= new Square(x+16,y,z+16,128+x-16,y,z+16,x+16,y+48,z+16,128+x-16,y+48,z+16);
		sierra2= new Square(x+16,y,z+32,128+x-16,y,z+32,x+16,y+48,z+32,128+x-16,y+48,z+32);
		sierra3= new Square(x+16,y,z+48,128+x-16,y,z+48,x+16,y+48,z+48,128+x-16,y+48,z+48);
		anim1=0;
		anim2=0;
		// The third quad starts one frame ahead of the first, so the two layers that share
		// sierra_sec1 never show the same frame.
		anim3=1;
	}
	public void refresh()
	{
		anim1++;
		if (anim1>=sierra_frames)
			anim1= 0;
		anim2++;
		if (anim2>=sierra_frames)
			anim2= 0;
		anim3++;
		if (anim3>=sierra_frames)
			anim3= 0;
	}
	/**
	 * With sec 2 and anim2 at 0, sierra_sec2[0] is 2, which gives drawing 142; any sec other than
	 * 1 or 2 uses the third counter.
	 */
	public int dibujoActual(int sec)
	{
		if (sec==1)
			return sierra_dib+sierra_sec1[anim1];
		if (sec==2)
			return sierra_dib+sierra_sec2[anim2];
		return sierra_dib+sierra_sec1[anim3];
	}
	
}
