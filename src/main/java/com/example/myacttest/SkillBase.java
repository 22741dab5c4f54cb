/*
 * Base for skills: subclasses advance per tick; destroy marks them finished.
 */
package com.example.myacttest;

public abstract class SkillBase {
	boolean isWudi = false;// 是不是属于其无敌属性
	boolean isOver = false;// 是否结束
	int[] skillFd;

	public abstract void upDate();

	public void destroy() {
		isOver = true;
	}
}
