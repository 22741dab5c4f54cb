/*
 * Spawns effect 30 at y+50 on every tick, since t % 1 is always 0, stepping k by 90 in the isRight
 * direction. With isRight true, the seven spawns (t = 1 to 7) run from x+100 to x+640, and then
 * isOver is set.
 */
package com.example.myacttest;

public class Skill_bingshuangliren extends SkillBase {
 
	public Skill_bingshuangliren()
	{
		skillFd=new int[]{40,41,42,43};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	int t;int k;
	@Override
	public void upDate() {
		
		
		t++;
		if(t%1==0)
		{
			if(MC.get().hero.isRight)
			{
			MC.get().txm.createTX(30, MC.get().hero.x+100+k
			, MC.get().hero.y+50, 0, false);
			k+=90;
			}
			else
			{
			MC.get().txm.createTX(30, MC.get().hero.x-100+k
			, MC.get().hero.y+50, 0, false);
			k-=90;	
			}
			
			
		}
		MC.get().hero.upDateFi(0);
		if(t>6)
		{
			t=0;
		isOver=true;
		}
		
		
	}

}
