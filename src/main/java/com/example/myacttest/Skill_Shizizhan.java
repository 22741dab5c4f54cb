/*
 * Spawns a single effect 11 at x±240, y+10 on the first tick while the 15-entry frame set plays,
 * then sets isOver on tick 16.
 */
package com.example.myacttest;

public class Skill_Shizizhan extends SkillBase {   
	public Skill_Shizizhan()
	{
		skillFd=new int[]{13,13,14,14,14,14,15,15,15,16,16,16,17,17,17};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
	int t;int k;

	@Override
	public void upDate() {
		t++;
		
		if(t==1)
		{
			// The last argument is true when hero.isRight and false otherwise.
			if(MC.get().hero.isRight)
			{
			MC.get().txm.createTX(11, MC.get().hero.x+240
			, MC.get().hero.y+10, 0, true);
			}
			else
			{
				MC.get().txm.createTX(11, MC.get().hero.x-240
						, MC.get().hero.y+10, 0, false);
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
