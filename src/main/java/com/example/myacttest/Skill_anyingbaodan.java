/*
 * Steps hero.fi with upDateFi(1). When hero.fi is 10 it spawns one effect 14 at y-10 (x+50 when
 * isRight, x-50 otherwise), passing the facing, and it ends once hero.fi equals hero.fiMax.
 */
package com.example.myacttest;

public class Skill_anyingbaodan extends SkillBase {
	public Skill_anyingbaodan()
	{
		// Six repeats of 49, 49, 50, 50, giving 24 entries.
		skillFd=new int[]{49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				49,49,50,50,
				};
		MC.get().hero.heroim.fd[6]=skillFd;
		MC.get().hero.setFS(6);
	}
  int t;
	public void getXY()
	{
			
		
	}
	@Override
	public void upDate() {
	MC.get().hero.upDateFi(1);
	if(MC.get().hero.fi==10)
	{
		if(MC.get().hero.isRight)
		{
		MC.get().txm.createTX(14, MC.get().hero.x+50
				, MC.get().hero.y-10, 0, MC.get().hero.isRight);
		
		}
		else
		{
			MC.get().txm.createTX(14, MC.get().hero.x-50
					, MC.get().hero.y-10, 0, MC.get().hero.isRight);
			
			
		}
		
	}
	if(MC.get().hero.fi==MC.get().hero.fiMax)
	{
		isOver=true;
	}
	}

}
