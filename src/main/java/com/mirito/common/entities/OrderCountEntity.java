/*
 * Holds four order counts as plain ints, covering pending and transferable orders for two product
 * kinds. It has only accessors and a toString. Every count starts at 0 because Java int fields
 * default to zero, so an instance whose setters were never called reports no orders.
 */
package com.mirito.common.entities;

/**
 *
 * @Description 订单数的实体
 *
 */
public class OrderCountEntity {

    /**
     * 待审核的定期单数
     */
    private int dyCount;


    /**
     *	待审核的计划单数
     */
    private int jyCount;


    /**
     *	可转让的定期单数
     */
    private int redDyCount;


    /**
     * 可转让的计划单数
     */
    private int redjyCount;


    /**
     * The accessors for the two transferable counts come before the pending ones, but each still
     * reads or writes only its own field.
     */
    public int getRedDyCount() {
        return redDyCount;
    }

    public void setRedDyCount(int redDyCount) {
        this.redDyCount = redDyCount;
    }

    public int getRedjyCount() {
        return redjyCount;
    }

    public void setRedjyCount(int redjyCount) {
        this.redjyCount = redjyCount;
    }

    public int getDyCount() {
        return dyCount;
    }

    public void setDyCount(int dyCount) {
        this.dyCount = dyCount;
    }

    public int getJyCount() {
        return jyCount;
    }

    public void setJyCount(int jyCount) {
        this.jyCount = jyCount;
    }

    @Override
    public String toString() {
        // Prints all four counts in declaration order, for example "OrderCountEntity{dyCount=0,
        // jyCount=0, redDyCount=0, redjyCount=0}" for a new instance.
        return "OrderCountEntity{" +
                "dyCount=" + dyCount +
                ", jyCount=" + jyCount +
                ", redDyCount=" + redDyCount +
                ", redjyCount=" + redjyCount +
                '}';
    }
}
