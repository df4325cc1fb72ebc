/*
 * Stores a textured quad as four corner points laid out as in the diagram, each paired with a
 * texture coordinate, plus a texture index. Getters return the stored objects themselves, so
 * callers such as Plataforma move a quad by editing getP1().x and similar fields in place. fill
 * instead swaps in new objects, so a point fetched before fill stops tracking the quad.
 */
package drowning.zebra.world;

public class Square {
   private Point3 p1;
   private Point3 p2;
   private Point3 p3;
   private Point3 p4;
    //p1		   p2
    //p3		   p4
    //|----------|
    //|		     |
    //|		     |
    //|		     |
    //|----------|

    public int texture;
    private Point2 u1;
    private Point2 u2;
    private Point2 u3;
    private Point2 u4;

    //lower left	= 0,1
    //lower right	= 1,1
    //upper left	= 0,0
    //upper right	= 1,0	   // Vertices Texture Coords.

    public Square (float x1, float y1, float z1,float x2, float y2, float z2,
                   float x3, float y3, float z3,float x4, float y4, float z4)
    {
        this.p1= new Point3 (x1,y1,z1);
        this.p2= new Point3 (x2,y2,z2);
        this.p3= new Point3 (x3,y3,z3);
        this.p4= new Point3 (x4,y4,z4);

        // By default each corner takes one corner of the unit texture square, so the whole image
        // spans the quad with texture index 0.
        this.texture= 0;
        this.u1= new Point2 (0.0f,1.0f);
        this.u2= new Point2 (1.0f,1.0f);
        this.u3= new Point2 (0.0f,0.0f);
        this.u4= new Point2 (1.0f,0.0f);
    }

    /**
     * Writes into the existing Point2 objects rather than replacing them, so references already
     * returned by getU1 to getU4 see the new values.
     */
    public void setTextureCoords(float u1x, float u1y, float u2x, float u2y, float u3x,float u3y,
                        float u4x,float u4y)
    {
        this.u1.setX(u1x);
        this.u1.setY( u1y);
        this.u2.setX(u2x);
        this.u2.setY(u2y);
        this.u3.setX( u3x);
        this.u3.setY(u3y);
        this.u4.setX( u4x);
        this.u4.setY(u4y);
    }

    /**
     * Also resets the texture index to 0 and restores the default coordinates, which discards any
     * earlier setTextureCoords or setTexture call.
     */
    public void fill (float x1, float y1, float z1,float x2, float y2, float z2,float x3, float y3, float z3,float x4, float y4, float z4)
    {
        this.p1 = new Point3 (x1,y1,z1);
        this.p2 = new Point3 (x2,y2,z2);
        this.p3 = new Point3 (x3,y3,z3);
        this.p4 = new Point3 (x4,y4,z4);

        this.texture=0;
        this.u1 = new Point2 (0.0f,1.0f);
        this.u2 = new Point2 (1.0f,1.0f);
        this.u3 = new Point2 (0.0f,0.0f);
        this.u4 = new Point2 (1.0f,0.0f);

    }

    public Point3 getP1() {
        return p1;
    }

    public void setP1(Point3 p1) {
        this.p1 = p1;
    }

    public Point3 getP2() {
        return p2;
    }

    public void setP2(Point3 p2) {
        this.p2 = p2;
    }

    public Point3 getP3() {
        return p3;
    }

    public void setP3(Point3 p3) {
        this.p3 = p3;
    }

    public Point3 getP4() {
        return p4;
    }

    public void setP4(Point3 p4) {
        this.p4 = p4;
    }

    public int getTexture() {
        return texture;
    }

    public void setTexture(int texture) {
        this.texture = texture;
    }

    public Point2 getU1() {
        return u1;
    }

    public void setU1(Point2 u1) {
        this.u1 = u1;
    }

    public Point2 getU2() {
        return u2;
    }

    public void setU2(Point2 u2) {
        this.u2 = u2;
    }

    public Point2 getU3() {
        return u3;
    }

    public void setU3(Point2 u3) {
        this.u3 = u3;
    }

    public Point2 getU4() {
        return u4;
    }

    public void setU4(Point2 u4) {
        this.u4 = u4;
    }
}
