/*
 * Models a weapon whose attack, prices, skill, id and display strings are all derived from level,
 * pinzhi and qianghua and kept in public fields. The get methods mostly write fields rather than
 * return values, so callers read the results from the fields afterwards. The constructor and load
 * run nWuqi, while addQianghua and setWuqi rerun most of the same steps. getMiaoshu formats ac,
 * sell, buy, qianghuaGold and skill1, so it has to run after getJiage and getAllAC have set them.
 */
package belnotor;

import cx.tools.Tools;

public class WuQi{

	public int level;	//等级
	public int pinzhi;	//品质
	public int ac;		//攻击力
	public int acbase;
	public int id;
	public int skill1;
	public int sell;
	public int buy;
	
	public String miaoshu1;
	public String miaoshu2;
	public String miaoshu3;
	public String miaoshu4;
	public String miaoshu5;
	public String miaoshu6;
	public String miaoshuB;
	
	public int qianghua;
	public int qianghuaAC;
	public int qianghuaGold;
	public int qianghuaShi;

	/**
	 * Adds n enhancement levels and recomputes the derived fields; skill1 is left as it was, and
	 * getQHGold runs twice because getJiage already calls it.
	 */
	public void addQianghua(int n){
		qianghua = qianghua + n;
		getId();
		getJiage();
		getAllAC();
		getMiaoshu();
		getQHGold();
	}
	
	/**
	 * qianghua starts at 0, so the first pass yields qianghuaAC 0 and ac equal to acbase.
	 */
	public WuQi(int level,int piaozhi){
		this.level = level;
		this.pinzhi = piaozhi;
		qianghua = 0;
		nWuqi();
	}
	public void nWuqi(){
		
		getId();
		getJiage();
		getAllAC();
		getSkill();
		getMiaoshu();
	}
	

	
	public void getAcbase(){
		// Example: level 10, pinzhi 2 gives 400 + 40 = 440.
		acbase = 40*level + 20*pinzhi;
	}
	
	public void getAllAC(){
		getAcbase();
		getQianghuaAc();
		ac = acbase + qianghuaAC;
	}
	public void getQianghuaAc(){
		// Example: level 10, pinzhi 2, qianghua 3 gives 20 + 60 + 30 = 110, so getAllAC sets ac to
		// 440 + 110 = 550.
		if(qianghua>0){
			qianghuaAC = 2*level + 2*level*qianghua 
						+ 5*pinzhi*qianghua;
		}else{
			qianghuaAC = 0;
		}	
	}
	
	public void getSkill(){
		// Only pinzhi 2 receives a skill, chosen by five-level bands (1-5 gives 4, up to 26-30
		// gives 9); any other pinzhi outside 0-2 leaves skill1 unchanged.
		switch(pinzhi){
		case 0:
			skill1 = -1;
			break;
		case 1:
			skill1 = -1;
			break;
		case 2:
			if(level<6){
				skill1 =4;
			}else if(level<11){
				skill1 = 5;
			}else if(level<16){
				skill1 =6;
			}else if(level<21){
				skill1 =7;
			}else if(level<26){				
				skill1 =8;
			}else if(level<31){
				skill1 =9;
			}else{
				// Above level 30 the skill is drawn from 4..9 inclusive, so each rerun of nWuqi
				// can pick a different one.
				skill1 =Tools.getRandom(4,9);
			}
			break;
		}
	}
	
	public String getSkill(int n){
		// Indices 0 to 29 have names; any other index yields the empty string.
		String s="";
		switch(n){
		case 0:
			s="旋风斩";
			break;
		case 1:
			s="十字斩";
			break;
		case 2:
			s="黑暗波动剑";
			break;
		case 3:
			s="破军升龙击";
			break;
			
		case 4:
			s="冰霜地带";
			break;
		case 5:
			s="魔法箭矢";
			break;
		case 6:
			s="怒气爆发";
			break;
		case 7:
			s="裂波斩";
			break;
		case 8:
			s="鲜血突刺";
			break;
		case 9:
			s="幻影剑舞";
			break;
		case 10:
			s="暴风雪";
			break;
		case 11:
			s="暗言术灭";
			break;
		case 12:
			s="魔法之光";
			break;
		case 13:
			s="摄魂之手";
			break;
		case 14:
			s="火球术";
			break;
		case 15:
			s="紫炎旋风";
			break;
		case 16:
			s="冰霜利刃";
			break;
		case 17:
			s="极地之风";
			break;
		case 18:
			s="暗爆世界";
			break;
		case 19:
			s="真言术灭";
			break;
		case 20:
			s="召唤术：小阿布";
			break;
		case 21:
			s="暗影爆破";
			break;
		case 22:
			s="飓风雷电";
			break;
		case 23:
			s="召唤术：利斧阿布";
			break;
		case 24:
			s="黑暗邪光斩";
			break;
		case 25:
			s="暗影裂隙";
			break;
		case 26:
			s="暗影降临";
			break;
		case 27:
			s="召唤术：MT阿布";
			break;
		case 28:
			s="黑暗喷发";
			break;
		case 29:
			s="召唤术：糖宝";	
			break;
		
		}
		return s;
	}
	
	public String getSkillName(){
		if(skill1 == -1){	//空
			return "空";
		}else{
			return getSkill(skill1);
		}
		
	}
	
	public void getQHGold(){
		 // Reads sell, so getJiage must have set it first; example level 10, pinzhi 2, qianghua 3:
		 // 7000 + 1200 + 1500 = 9700 gold and 9 + 40 = 49 stones.
		 qianghuaGold = sell + (level+pinzhi) * 100
				+ qianghua*level*50;
		 qianghuaShi = 3*qianghua + 4*level;
	}
	
	
	public void getId(){
		// id is pinzhi*6 plus a level band 0-5; example level 10, pinzhi 2 gives 13, and every
		// level from 26 up shares band 5.
		if(level<6){
			id = pinzhi*6+0 ;	//	0 1 2	3 4 5
		}else if(level<11){
			id = pinzhi*6+1 ;
		}else if(level<16){
			id = pinzhi*6+2 ;
		}else if(level<21){
			id = pinzhi*6+3 ;
		}else if(level<26){
			id = pinzhi*6+4 ;
		}else{
			id = pinzhi*6+5 ;
		}
	}
	
	public void getJiage(){
		// Example level 10, pinzhi 2: sell 7000, buy 60000 + 20000 + 100000 = 180000.
		sell = level*400 + level*300	;
		buy = pinzhi*30000 + 20000 + level* 10000;
		getQHGold();
	}
	
	public void getMiaoshu(){
		String sk = getSkillName();
		miaoshu2 = "攻击力:"+ac;
		// When no skill is attached, miaoshu3 holds the empty-slot text itself rather than a
		// prefixed line.
		if(!sk.equals("空"))
			miaoshu3 = "附带技能: "+ sk;
		else
			miaoshu3 = "空";
		miaoshuB = "购买价格："+buy;
		miaoshu4 = "出售价格："+sell;
		miaoshu5 = "强化价格："+qianghuaGold+"金币  " + qianghuaShi +"个强化石";
		miaoshu6 = "+"+qianghua;
		// Names use the getId bands plus an extra band above 30; a pinzhi outside 0-2 leaves
		// miaoshu1 unchanged.
		if(level<6){
			switch(pinzhi){
			case 0:
				miaoshu1 = "长剑";
				break;
			case 1:
				miaoshu1 = "华丽的长剑";
				break;
			case 2:
				miaoshu1 = "汉娜之刃";
				break;
			}
		}else if(level<11){
			switch(pinzhi){
			case 0:
				miaoshu1 = "流心剑";
				break;
			case 1:
				miaoshu1 = "流心刺";	
				break;
			case 2:
				miaoshu1 = "刺影流心";
				break;
			}
		}else if(level<16){
			switch(pinzhi){
			case 0:
				miaoshu1 = "月刃";
				break;
			case 1:
				miaoshu1 = "影月";	
				break;
			case 2:
				miaoshu1 = "月之光芒";
				break;
			}
		}else if(level<21){
			switch(pinzhi){
			case 0:
				miaoshu1 = "士兵腰刀";
				break;
			case 1:
				miaoshu1 = "战士的右手刃";	
				break;
			case 2:
				miaoshu1 = "骑士佩剑";
				break;
			}
		}else if(level<26){
			switch(pinzhi){
			case 0:
				miaoshu1 = "炎火剑";
				break;
			case 1:
				miaoshu1 = "爆炎之刃";	
				break;
			case 2:
				miaoshu1 = "天神怒炎剑";
				break;
			}
		}else if(level<31){
			switch(pinzhi){
			case 0:
				miaoshu1 = "邪灵饮血剑";
				break;
			case 1:
				miaoshu1 = "卡露亚的教导-裂风";	
				break;
			case 2:
				miaoshu1 = "无影剑-艾雷诺";
				break;
			}
		}else{
			switch(pinzhi){
			case 0:
				miaoshu1 = "传说之刃";
				break;
			case 1:
				if(qianghua>0){
					miaoshu1 = "终极合成之刃";	
				}else{
					miaoshu1 = "终极合成之刃";
				}
				break;
			case 2:
				if(qianghua>0){
					miaoshu1 = "暗月魔石之刃";
				}else{
					miaoshu1 = "暗月魔石之刃";
				}
				break;
			}
		}
		
	}
	
	/**
	 * Restores a weapon from given values: id and skill1 are taken as passed rather than derived,
	 * so getId and getSkill are not run.
	 */
	public void setWuqi(int level1,int piaozhi1,int id1,int fe_skill,int mage_skill,int trueSkill,int qianghua1){
		this.level = level1;
		this.pinzhi = piaozhi1;
		this.id = id1;
		
		skill1 = fe_skill;
		
		this.qianghua = qianghua1;
		getJiage();
		getAllAC();
		getMiaoshu();
	}
	
	/**
	 * Rederives everything, including id and skill1, from level and pinzhi.
	 */
	public void load(){
		nWuqi();
	}


}
