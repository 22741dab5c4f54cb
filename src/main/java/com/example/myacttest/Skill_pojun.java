/*
 * Drives a three-stage dash: the hero lunges forward, turns around at frame 8 and lunges back,
 * then turns again at frame 14 and drifts slowly, with effects 38, 381 and 382 spawned at the
 * start of each stage. Frame checks use the index from before upDateFi advances it, and the skill
 * ends once the frame reaches fiMax, where it is clamped.
 */
package com.example.myacttest;

public class Skill_pojun extends SkillBase{
	int t=0;int k;
	public Skill_pojun(){
		skillFd = new int[20];
		skillFd[0] = 19;
		skillFd[1] = 20;
		skillFd[2] = 23;skillFd[3] = 23;skillFd[4] = 23;skillFd[5] = 23;skillFd[6] = 23;skillFd[7] = 23;
		skillFd[8] = 24;skillFd[9] = 24;skillFd[10] = 24;skillFd[11] = 24;skillFd[12] = 24;skillFd[13] = 24;
		skillFd[14] = 12;skillFd[15] = 12;skillFd[16] = 13;skillFd[17] = 13;skillFd[18] = 14;skillFd[19] = 14;
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		if(MC.get().hero.fi==1){
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(38, MC.get().hero.x+25, MC.get().hero.y+20, 0, !MC.get().hero.isRight);
			}else{
				MC.get().txm.createTX(38, MC.get().hero.x-25, MC.get().hero.y+20, 0, !MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi==8){
			// The flip happens before the movement block below, so the 30-pixel step on frame 8
			// already goes in the new direction.
			MC.get().hero.isRight = !MC.get().hero.isRight;
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(381, MC.get().hero.x+25, MC.get().hero.y+20, 0, MC.get().hero.isRight);
			}else{
				MC.get().txm.createTX(381, MC.get().hero.x-25, MC.get().hero.y+20, 0, MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi==14){
			MC.get().hero.isRight = !MC.get().hero.isRight;
			if(MC.get().hero.isRight){
				// Effects 38 and 382 get the opposite of the hero's facing, while 381 gets the
				// same facing.
				MC.get().txm.createTX(382, MC.get().hero.x+30, MC.get().hero.y+45, 0, !MC.get().hero.isRight);
			}else{
				MC.get().txm.createTX(382, MC.get().hero.x-30, MC.get().hero.y+45, 0, !MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi>1&&MC.get().hero.fi<8){
			if(MC.get().hero.isRight){
				MC.get().hero.x+=30;
			}else{
				MC.get().hero.x-=30;
			}
		}else if(MC.get().hero.fi>7&&MC.get().hero.fi<14){
			if(MC.get().hero.isRight){
				MC.get().hero.x+=30;
			}else{
				MC.get().hero.x-=30;
			}
		}else if(MC.get().hero.fi>13){
			if(MC.get().hero.isRight){
				MC.get().hero.x+=5;
			}else{
				MC.get().hero.x-=5;
			}
		}
		MC.get().hero.upDateFi(1);
		if(MC.get().hero.fi>=MC.get().hero.fiMax){
			MC.get().hero.fi = MC.get().hero.fiMax;
			isOver = true;
		}
	}
}
