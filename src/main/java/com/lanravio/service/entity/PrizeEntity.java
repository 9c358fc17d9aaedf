/*
 * Describes one prize by id, score string and name, with an integer and a float rectangle and an
 * optional click listener.
 */
package com.lanravio.service.entity;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class PrizeEntity {
    private static final String TAG = "PrizeEntity";
    private Rect rect;
    private RectF rectf;
    private int id;
    private String score;
    private String name;
    private OnClickListener listener;

    public PrizeEntity(){

    }
    public PrizeEntity(int id,String score){
        this.id=id;
        this.score=score;
    }
    /**
     * Does nothing when no listener has been set.
     */
    public void click() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Rect getRect() {
        return rect;
    }

    public RectF getRectf() {
        return rectf;
    }

    public String getScore() {
        return score;
    }

    /**
     * Hit-tests against rect only, not rectf, and rect must be set first; Rect.contains excludes
     * the right and bottom edges, so with rect (0,0,100,50) the point (100,10) gives false and
     * (99,10) gives true.
     */
    public boolean isClick(Point p) {
        return rect.contains(p.x, p.y);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListener(OnClickListener l) {
        listener = l;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setRectf(RectF rectf) {
        this.rectf = rectf;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public interface OnClickListener {
        public abstract void onClick();
    }

}
