/*
 * Animates a 5 by 5 grid of heights: each refresh call derives every height from its angle, then
 * advances that angle by one, wrapping past 360.
 */
package drowning.zebra.world;

import drowning.zebra.hybris.FastMath;

public class LavaMovement {

    int xtam = 5;
    int ytam = 5;

    public float[][] alturas = new float[xtam][ytam];
    public float[][] angulos = new float[xtam][ytam];


    public LavaMovement() {

        for (int i = 0; i < xtam; i++) {

            for (int j = 0; j < ytam; j++) {

                alturas[i][j]=0;
                // Neighbouring cells start 90 apart, so cell (1,2) begins at 270 and cell (4,4) at
                // 720.
                angulos[i][j]=i*90+j*90;

            }

        }

    }


    public void refresh()
    {
        for (int i = 0; i < xtam; i++) {

            for (int j = 0; j < ytam; j++) {

                alturas[i][j]=(float)5*FastMath.cosDeg(angulos[i][j]);
                angulos[i][j]++;
                if (angulos[i][j]>360)
                    angulos[i][j]-=360;

            }

        }

    }

    public float getAlturas(int i, int j) {
        return alturas[i][j];
    }

    public void setAlturas(float[][] alturas) {
        this.alturas = alturas;
    }
}
