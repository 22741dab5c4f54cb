/*
 * Every third tick spawns effect 5 at y+30, each one 100 px further along x in the isRight
 * direction. With isRight true, the five spawns (t = 3 to 15) land at x+150, 250, ... 550, and the
 * skill ends on tick 16.
 */
package com.example.myacttest;

public class Skill_MoShanGuang extends SkillBase {
 
	public Skill_MoShanGuang()
	{
		skillFd=new int[]{44,45,46,47};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	int t;int k=0;
	@Override
	public void upDate() {
		
		
		t++;
		if(t%3==0)
		{
			if(MC.get().hero.isRight)
			{
			MC.get().txm.createTX(5, MC.get().hero.x+150+k
			, MC.get().hero.y+30, 0, false);
			k+=100;
			}
			else
			{
			MC.get().txm.createTX(5, MC.get().hero.x-150+k
			, MC.get().hero.y+30, 0, false);
			k-=100;	
			}
			
			
		}
		MC.get().hero.upDateFi(0);
		if(t>15)
		{
			t=0;
		isOver=true;
		}
		
		
	}

}
